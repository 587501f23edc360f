// Stands in for JDeveloper's class oracle.jdeveloper.xml.flat.SimpleNodeResolver.
package oracle.jdeveloper.xml.flat;

/**
 * Resolves the DOM node a flat editor's cell edits: always the node it was
 * made with.
 */
public class SimpleNodeResolver
{
  private org.w3c.dom.Node _node;

  public SimpleNodeResolver()
  {
  }

  public SimpleNodeResolver(org.w3c.dom.Node node)
  {
    _node = node;
  }

  public org.w3c.dom.Node getNode()
  {
    return _node;
  }
}
