// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.util.JDevXmlContextVetoableChangeAdapter.
package oracle.bali.xml.gui.jdev.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Node;

/**
 * A vetoable listener of changes to an element's children or attributes.
 * The events it hears are ChangeEvents, carrying the xml context and the
 * changed element; it hands them to the subclass's vetoableChange(context,
 * node, name, old, new).
 */
public class JDevXmlContextVetoableChangeAdapter implements VetoableChangeListener
{
  public JDevXmlContextVetoableChangeAdapter()
  {
  }

  public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException
  {
    if (e instanceof ChangeEvent)
    {
      ChangeEvent ce = (ChangeEvent) e;
      vetoableChange(ce.getContext(), ce.getNode(), e.getPropertyName(), e.getOldValue(), e.getNewValue());
    }
  }

  /**
   * @param node the element that changes
   * @param name the local name of the changed child element or attribute
   */
  protected void vetoableChange(JDevXmlContext context, Node node, String name, Object oldValue,
                                Object newValue) throws PropertyVetoException
  {
  }

  /** A change of an element's child or attribute, with its xml context (the source). */
  public static class ChangeEvent extends PropertyChangeEvent
  {
    private final Node _node;

    public ChangeEvent(JDevXmlContext context, Node node, String name, Object oldValue, Object newValue)
    {
      super(context, name, oldValue, newValue);
      _node = node;
    }

    public JDevXmlContext getContext()
    {
      return (JDevXmlContext) getSource();
    }

    public Node getNode()
    {
      return _node;
    }
  }
}
