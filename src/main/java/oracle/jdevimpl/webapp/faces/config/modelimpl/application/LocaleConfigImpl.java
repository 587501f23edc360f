/*
 * Wraps a locale-config element: at most one default-locale is read, and supported-locale children
 * are listed and created as LocaleImpl wrappers.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.Locale;
import oracle.jdeveloper.faces.model.application.LocaleConfig;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A locale-config element.
 */
public class LocaleConfigImpl extends AbstractNodeHolder implements LocaleConfig {
  public LocaleConfigImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public Locale getDefaultLocale() {
    Element e = FacesConfigDomUtils.getChild(getNode(), "default-locale");
    // Only the first default-locale child counts, and null comes back when there is none.
    return e == null ? null : new LocaleImpl(getFacesConfig(), e, null);
  }

  public void setDefaultLocale(Locale locale) {
    // Copies the given Locale's text, not its node; a null locale passes null to setText.
    setText("default-locale", locale == null ? null : locale.getLocale());
  }

  public List getSupportedLocales() {
    return getList(e -> new LocaleImpl(getFacesConfig(), e, null),
                   "supported-locale");
  }

  public Locale createLocale(String locale) {
    // Builds a supported-locale element; a default is set by handing a Locale to setDefaultLocale,
    // which copies its text.
    return new LocaleImpl(getFacesConfig(), buildText("supported-locale", locale),
                          null);
  }
}
