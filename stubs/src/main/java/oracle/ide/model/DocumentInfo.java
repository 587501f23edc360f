// Stands in for JDeveloper's class oracle.ide.model.DocumentInfo.
package oracle.ide.model;

/**
 * What the IDE shows about a kind of document: its description and the node
 * class whose icon stands for it.
 */
public class DocumentInfo
{
  private final String _description;
  private final Object _data;
  private Class<?> _iconClass;

  public DocumentInfo(String description, Object data)
  {
    _description = description;
    _data = data;
  }

  public String getDescription()
  {
    return _description;
  }

  public Object getData()
  {
    return _data;
  }

  /**
   * The node class whose getIcon() gives the document's icon.
   */
  public void setIcon(Class<?> iconClass)
  {
    _iconClass = iconClass;
  }

  public Class<?> getIconClass()
  {
    return _iconClass;
  }
}
