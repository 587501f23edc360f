/*
 * Wraps a supported-locale or default-locale element; the locale string is the element's own text.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.Locale;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Node;

/**
 * A supported-locale or default-locale element.
 */
public class LocaleImpl extends AbstractNodeHolder implements Locale {
  public LocaleImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public String getLocale() {
    return getOwnText();
  }

  public void setLocale(String locale) {
    // Passes false to setOwnText, where DefaultRenderKitIDImpl passes true.
    setOwnText(locale, false);
  }
}
