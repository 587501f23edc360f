/*
 * Wraps a render-kit DOM node: its render-kit-id and render-kit-class child texts, and its
 * renderer children, each exposed as a RendererImpl over the same faces config. getRenderers wraps
 * the existing renderer elements again on each call. createRenderer builds a new renderer element
 * and returns it wrapped.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Node;

/**
 * A render-kit element with its renderers.
 */
public class RenderKitImpl extends AbstractNodeHolder implements RenderKit {
  public RenderKitImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public String getRenderKitID() {
    return getText("render-kit-id");
  }

  /**
   * Unlike the setters of the other element wrappers here, these two go through setText rather
   * than setRequiredText.
   */
  public void setRenderKitID(String id) {
    setText("render-kit-id", id);
  }

  public String getRenderKitClass() {
    return getText("render-kit-class");
  }

  public void setRenderKitClass(String renderKitClass) {
    setText("render-kit-class", renderKitClass);
  }

  public List getRenderers() {
    // Each renderer wrapper gets a null key, and the raw list holds RendererImpl objects.
    return getList(e -> new RendererImpl(getFacesConfig(), e, null), "renderer");
  }

  public Renderer createRenderer(String componentFamily, String rendererType,
                                 String rendererClass) {
    // The new renderer gets its three child texts in family, type, class order, and its wrapper,
    // like those from getRenderers, has a null key.
    return new RendererImpl(getFacesConfig(),
                            build("renderer", "component-family",
                                  componentFamily, "renderer-type",
                                  rendererType, "renderer-class",
                                  rendererClass), null);
  }
}
