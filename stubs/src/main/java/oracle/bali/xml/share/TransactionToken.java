// Stands in for JDeveloper's class oracle.bali.xml.share.TransactionToken.
package oracle.bali.xml.share;

public class TransactionToken
{
  public TransactionToken()
  {
  }

  public void dispatch(Object p0, boolean p1)
  {
  }

  public void setOwnerIfUnset(Object p0)
  {
  }
}
