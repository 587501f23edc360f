// Stands in for JDeveloper's class oracle.jdeveloper.xml.flat.SimpleNodeResolver.
package oracle.jdeveloper.xml.flat;

public class SimpleNodeResolver
{
  public SimpleNodeResolver()
  {
  }

  public SimpleNodeResolver(org.w3c.dom.Node p0)
  {
  }
}
