/*
 * Exposes an application element's children as model objects. Class-name children go through
 * getClassNames and createClassName; the others go through getList, with a lambda that wraps each
 * matching element in a fresh wrapper with a null XmlKey, or through buildText and build.
 * application has no entry in FacesConfigDomUtils' child order, so insertInOrder appends any child
 * of it at the end.
 */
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

import org.w3c.dom.Node;

/**
 * An application element.
 */
public class ApplicationImpl extends AbstractNodeHolder implements Application {
  public ApplicationImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  public List getActionListeners() {
    return getClassNames("action-listener");
  }

  public List getDefaultRenderKitIDs() {
    // Each call wraps the matching elements anew, so two calls give different wrapper objects.
    return getList(e -> new DefaultRenderKitIDImpl(getFacesConfig(), e, null),
                   "default-render-kit-id");
  }

  public List getMessageBundles() {
    return getClassNames("message-bundle");
  }

  public List getNavigationHandlers() {
    return getClassNames("navigation-handler");
  }

  public List getViewHandlers() {
    return getClassNames("view-handler");
  }

  public List getStateManagers() {
    return getClassNames("state-manager");
  }

  public List getElResolvers() {
    return getClassNames("el-resolver");
  }

  public List getPropertyResolvers() {
    return getClassNames("property-resolver");
  }

  public List getVariableResolvers() {
    return getClassNames("variable-resolver");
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
    return createClassName("action-listener", className);
  }

  /**
   * buildText makes a default-render-kit-id element whose text is the id.
   */
  public DefaultRenderKitID createDefaultRenderKitID(String id) {
    return new DefaultRenderKitIDImpl(getFacesConfig(),
                                      buildText("default-render-kit-id", id),
                                      null);
  }

  public ClassName createMessageBundle(String className) {
    return createClassName("message-bundle", className);
  }

  public ClassName createNavigationHandler(String className) {
    return createClassName("navigation-handler", className);
  }

  public ClassName createViewHandler(String className) {
    return createClassName("view-handler", className);
  }

  public ClassName createStateManager(String className) {
    return createClassName("state-manager", className);
  }

  public ClassName createElResolver(String className) {
    return createClassName("el-resolver", className);
  }

  public ClassName createPropertyResolver(String className) {
    return createClassName("property-resolver", className);
  }

  public ClassName createVariableResolver(String className) {
    return createClassName("variable-resolver", className);
  }

  public LocaleConfig createLocaleConfig() {
    // Created with no children; default-locale and supported-locale children are added through the
    // returned LocaleConfig.
    return new LocaleConfigImpl(getFacesConfig(), build("locale-config"), null);
  }

  public ResourceBundle createResourceBundle(String varName, String baseName) {
    // Pairs follow the element order, base-name then var, in the opposite order to the method's
    // parameters; the resource-bundle order in FacesConfigDomUtils puts base-name before var.
    return new ResourceBundleImpl(getFacesConfig(),
                                  build("resource-bundle", "base-name", baseName,
                                        "var", varName), null);
  }
}
