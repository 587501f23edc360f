// Stands in for JDeveloper's class oracle.bali.xml.model.event.XmlContextLifecycleListener.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlContext;

/**
 * Hears that an XmlContext is about to be disposed (its document closed).
 */
public class XmlContextLifecycleListener
{
  public XmlContextLifecycleListener()
  {
  }

  /**
   * Called before the context is disposed; listeners may remove themselves.
   */
  public void preContextDisposal(XmlContext context)
  {
  }
}
