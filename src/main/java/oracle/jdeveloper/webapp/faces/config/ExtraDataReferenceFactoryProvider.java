/*
 * Supplies a reference factory for a service node, given that node's XML key and the XML model
 * context.
 */
package oracle.jdeveloper.webapp.faces.config;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.dependency.ReferenceFactory;

import org.w3c.dom.Node;

public interface ExtraDataReferenceFactoryProvider
{
  public ReferenceFactory getReferenceFactory(Node serviceElement, XmlKey serviceKey, XmlContext context);
}
