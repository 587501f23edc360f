// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.navigator.PageFlowNodeDecorator.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.Node;

/**
 * A page flow backed by the node of its file.
 */
public class PageFlowNodeDecorator implements PageFlowElement
{
  private final Node _node;

  public PageFlowNodeDecorator(Node node)
  {
    _node = node;
  }

  public Node getNode()
  {
    return _node;
  }

  public URL getURL()
  {
    return _node.getURL();
  }

  public String getShortLabel()
  {
    return _node.getShortLabel();
  }

  public Icon getIcon()
  {
    return _node.getIcon();
  }

  @Override
  public String toString()
  {
    return getShortLabel();
  }
}
