package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.util.List;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

public class RenderKitImpl implements RenderKit
{
  public RenderKitImpl()
  {
  }

  public RenderKitImpl(ReadWriteFacesConfigImpl p0, org.w3c.dom.Node p1, XmlKey p2)
  {
  }

  public Renderer createRenderer(String p0, String p1, String p2)
  {
    return null;
  }

  public String getRenderKitClass()
  {
    return null;
  }

  public String getRenderKitID()
  {
    return null;
  }

  public List getRenderers()
  {
    return null;
  }

  public void setRenderKitClass(String p0)
  {
  }

  public void setRenderKitID(String p0)
  {
  }
}
