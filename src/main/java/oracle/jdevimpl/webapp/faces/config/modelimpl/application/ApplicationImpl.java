package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.DefaultRenderKitID;
import oracle.jdeveloper.faces.model.application.LocaleConfig;
import oracle.jdeveloper.faces.model.application.ResourceBundle;
import oracle.jdeveloper.faces.model.types.ClassName;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ClassNameImpl;

import org.w3c.dom.Node;

/**
 * An application element.
 */
public class ApplicationImpl extends AbstractNodeHolder implements Application {
  public ApplicationImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public List getActionListeners() {
    return _classNames("action-listener");
  }

  public List getDefaultRenderKitIDs() {
    return getList(e -> new DefaultRenderKitIDImpl(getFacesConfig(), e, null),
                   "default-render-kit-id");
  }

  public List getMessageBundles() {
    return _classNames("message-bundle");
  }

  public List getNavigationHandlers() {
    return _classNames("navigation-handler");
  }

  public List getViewHandlers() {
    return _classNames("view-handler");
  }

  public List getStateManagers() {
    return _classNames("state-manager");
  }

  public List getElResolvers() {
    return _classNames("el-resolver");
  }

  public List getPropertyResolvers() {
    return _classNames("property-resolver");
  }

  public List getVariableResolvers() {
    return _classNames("variable-resolver");
  }

  public List getLocaleConfigs() {
    return getList(e -> new LocaleConfigImpl(getFacesConfig(), e, null),
                   "locale-config");
  }

  public List getResourceBundles() {
    return getList(e -> new ResourceBundleImpl(getFacesConfig(), e, null),
                   "resource-bundle");
  }

  public ClassName createActionListener(String className) {
    return _className("action-listener", className);
  }

  public DefaultRenderKitID createDefaultRenderKitID(String id) {
    return new DefaultRenderKitIDImpl(getFacesConfig(),
                                      buildText("default-render-kit-id", id),
                                      null);
  }

  public ClassName createMessageBundle(String className) {
    return _className("message-bundle", className);
  }

  public ClassName createNavigationHandler(String className) {
    return _className("navigation-handler", className);
  }

  public ClassName createViewHandler(String className) {
    return _className("view-handler", className);
  }

  public ClassName createStateManager(String className) {
    return _className("state-manager", className);
  }

  public ClassName createElResolver(String className) {
    return _className("el-resolver", className);
  }

  public ClassName createPropertyResolver(String className) {
    return _className("property-resolver", className);
  }

  public ClassName createVariableResolver(String className) {
    return _className("variable-resolver", className);
  }

  public LocaleConfig createLocaleConfig() {
    return new LocaleConfigImpl(getFacesConfig(), build("locale-config"), null);
  }

  public ResourceBundle createResourceBundle(String varName, String baseName) {
    return new ResourceBundleImpl(getFacesConfig(),
                                  build("resource-bundle", "base-name", baseName,
                                        "var", varName), null);
  }

  private List _classNames(String name) {
    return getList(e -> new ClassNameImpl(getFacesConfig(), e, null), name);
  }

  private ClassName _className(String name, String className) {
    return new ClassNameImpl(getFacesConfig(), buildText(name, className), null);
  }
}
