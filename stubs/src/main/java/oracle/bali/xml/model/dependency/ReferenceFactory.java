// Stands in for JDeveloper's class oracle.bali.xml.model.dependency.ReferenceFactory.
package oracle.bali.xml.model.dependency;

public class ReferenceFactory
{
  public ReferenceFactory()
  {
  }
}
