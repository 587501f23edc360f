/*
 * Wraps a resource-bundle element whose two values are the texts of its base-name and var
 * children.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.ResourceBundle;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;

import org.w3c.dom.Node;

/**
 * A resource-bundle element.
 */
public class ResourceBundleImpl extends AbstractNodeHolder
implements ResourceBundle {
  public ResourceBundleImpl(AbstractFacesConfigImpl config, Node node,
                            XmlKey key) {
    super(config, node, key);
  }

  public String getBaseNameClass() {
    return getText("base-name");
  }

  public void setBaseNameClass(String baseName) {
    // Both setters go through setRequiredText, not the plain setText that LocaleConfigImpl uses
    // for default-locale.
    setRequiredText("base-name", baseName);
  }

  public String getVarName() {
    return getText("var");
  }

  public void setVarName(String varName) {
    setRequiredText("var", varName);
  }
}
