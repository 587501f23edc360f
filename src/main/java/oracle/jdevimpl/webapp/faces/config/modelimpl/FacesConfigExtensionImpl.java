package oracle.jdevimpl.webapp.faces.config.modelimpl;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.FacesConfigExtension;

public class FacesConfigExtensionImpl implements FacesConfigExtension
{
  public FacesConfigExtensionImpl()
  {
  }

  public FacesConfigExtensionImpl(ReadWriteFacesConfigImpl p0, org.w3c.dom.Node p1, XmlKey p2)
  {
  }

  public static org.w3c.dom.Node createExtensionNode(org.w3c.dom.Node p0, String p1, Object p2)
  {
    return null;
  }
}
