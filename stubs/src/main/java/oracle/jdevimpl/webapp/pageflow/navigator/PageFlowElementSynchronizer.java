// Stands in for JDeveloper's class oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementSynchronizer.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;

/**
 * Keeps the page-flow elements of the nodes of one type: NodeFactory hands
 * it each new node (Node.addNodeListenerForType); a node the filter accepts
 * for the active project gets an element from the factory, and loses it
 * when the node closes.
 */
public class PageFlowElementSynchronizer implements Observer
{
  private final PageFlowElementFactory _factory;
  private final PageFlowFilter _filter;
  private final Map<URL, PageFlowElement> _elements = new ConcurrentHashMap<URL, PageFlowElement>();

  public PageFlowElementSynchronizer(PageFlowElementFactory factory, PageFlowFilter filter)
  {
    _factory = factory;
    _filter = filter;
  }

  /**
   * A node of the listened type was made.
   */
  public void nodeCreated(Node node)
  {
    Project project = Ide.getActiveProject();
    URL url = node.getURL();
    node.attach(this);
    if (project != null && url != null && _filter.accept(project, url))
    {
      PageFlowElement element = _factory.createPageFlowElement(project, url);
      if (element != null)
        _elements.put(url, element);
    }
  }

  public void update(Object observed, UpdateMessage change)
  {
    if (change.getMessageID() == UpdateMessage.OBJECT_CLOSED && observed instanceof Node)
    {
      Node node = (Node) observed;
      node.detach(this);
      if (node.getURL() != null)
        _elements.remove(node.getURL());
    }
  }

  public List<PageFlowElement> getPageFlowElements()
  {
    return new ArrayList<PageFlowElement>(_elements.values());
  }
}
