// Stands in for JDeveloper's class oracle.bali.xml.model.TransactionOptions.
package oracle.bali.xml.model;

public class TransactionOptions
{
  public TransactionOptions()
  {
  }

  public TransactionOptions(String p0, boolean p1)
  {
  }
}
