// Stands in for JDeveloper's class oracle.bali.xml.model.dependency.ReferenceFactory.
package oracle.bali.xml.model.dependency;

/**
 * Makes the references a node holds to other artifacts, for dependency
 * tracking; extensions subclass it. Nothing in this host tracks dependencies.
 */
public class ReferenceFactory
{
  public ReferenceFactory()
  {
  }
}
