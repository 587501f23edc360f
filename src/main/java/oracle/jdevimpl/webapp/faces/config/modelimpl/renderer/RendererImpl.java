/*
 * Wraps a renderer DOM node and reads and writes its component-family, renderer-type and
 * renderer-class child texts. This class adds no methods for AttributeHolder or FacetHolder, so
 * whatever those interfaces require comes from AbstractFeatureHolder. When RenderKitImpl makes an
 * instance, the key passed in is null.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractFeatureHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;

import org.w3c.dom.Node;

/**
 * A renderer element with its facets and attributes.
 */
public class RendererImpl extends AbstractFeatureHolder
implements Renderer, AttributeHolder, FacetHolder {
  public RendererImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public String getComponentFamily() {
    return getText("component-family");
  }

  public void setComponentFamily(String family) {
    setRequiredText("component-family", family);
  }

  public String getRendererType() {
    return getText("renderer-type");
  }

  /**
   * setRenderType writes the same renderer-type child that getRendererType reads.
   */
  public void setRenderType(String rendererType) {
    setRequiredText("renderer-type", rendererType);
  }

  public String getRendererClass() {
    return getText("renderer-class");
  }

  public void setRendererClass(String rendererClass) {
    setRequiredText("renderer-class", rendererClass);
  }
}
