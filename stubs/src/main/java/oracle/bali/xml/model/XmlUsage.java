// Stands in for JDeveloper's class oracle.bali.xml.model.XmlUsage.
package oracle.bali.xml.model;

/**
 * What a view of a model is for (the explorer, the palette, an editor);
 * view and GUI factories make their views per usage. Usages are compared by
 * identity.
 */
public class XmlUsage
{
  public static final XmlUsage COMPONENT_PALETTE = new XmlUsage("Component Palette");

  public static final XmlUsage EXPLORER = new XmlUsage("Explorer");

  private final String _name;

  public XmlUsage(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  @Override
  public String toString()
  {
    return _name;
  }
}
