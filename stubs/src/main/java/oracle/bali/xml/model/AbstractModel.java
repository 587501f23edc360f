// Stands in for JDeveloper's class oracle.bali.xml.model.AbstractModel.
package oracle.bali.xml.model;

public class AbstractModel
{
  public AbstractModel()
  {
  }
}
