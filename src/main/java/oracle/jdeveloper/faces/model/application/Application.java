/*
 * Presents one application element of a faces-config model as typed views. Each getter answers a
 * raw list of one child kind. Each create method builds a detached child of that kind, to be added
 * to the matching list: a ClassName for the listener, bundle, handler, manager and resolver kinds,
 * and its own type for render kit ids, locale configs and resource bundles.
 */
package oracle.jdeveloper.faces.model.application;

import java.util.List;

import oracle.jdeveloper.faces.model.types.ClassName;

/**
 * An application element. Each list holds the children of one kind; the
 * create methods answer new children that are not yet added.
 */
public interface Application {
  /**
   * Whether edits through this element are allowed.
   */
  boolean isMutable();

  List getActionListeners();

  List getDefaultRenderKitIDs();

  List getMessageBundles();

  List getNavigationHandlers();

  List getViewHandlers();

  List getStateManagers();

  List getElResolvers();

  List getPropertyResolvers();

  List getVariableResolvers();

  List getLocaleConfigs();

  List getResourceBundles();

  ClassName createActionListener(String className);

  DefaultRenderKitID createDefaultRenderKitID(String id);

  ClassName createMessageBundle(String className);

  ClassName createNavigationHandler(String className);

  ClassName createViewHandler(String className);

  ClassName createStateManager(String className);

  ClassName createElResolver(String className);

  ClassName createPropertyResolver(String className);

  ClassName createVariableResolver(String className);

  LocaleConfig createLocaleConfig();

  ResourceBundle createResourceBundle(String varName, String baseName);
}
