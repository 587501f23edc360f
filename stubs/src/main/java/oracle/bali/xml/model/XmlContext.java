// Stands in for JDeveloper's class oracle.bali.xml.model.XmlContext.
package oracle.bali.xml.model;

import oracle.bali.xml.model.event.XmlContextLifecycleListener;

public class XmlContext
{
  public XmlContext()
  {
  }

  public Object getGrammarResolver()
  {
    return null;
  }

  public XmlModel getModel()
  {
    return null;
  }

  public void removeLifecycleListener(XmlContextLifecycleListener p0)
  {
  }
}
