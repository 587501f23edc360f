// Stands in for JDeveloper's class oracle.bali.xml.model.metadata.PropertyEditorContext.
package oracle.bali.xml.model.metadata;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

public class PropertyEditorContext
{
  public PropertyEditorContext()
  {
  }

  public static PropertyEditorContext create(JDevXmlContext p0, XmlKey p1, org.w3c.dom.Node p2, org.w3c.dom.Node p3, XmlKey p4, org.w3c.dom.Node p5, org.w3c.dom.Node p6)
  {
    return null;
  }

  public XmlKey getKey()
  {
    return null;
  }

  public org.w3c.dom.Node getNode()
  {
    return null;
  }

  public org.w3c.dom.Node getOwnerNode()
  {
    return null;
  }

  public XmlContext getXmlContext()
  {
    return null;
  }
}
