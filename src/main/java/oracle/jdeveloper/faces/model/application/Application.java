package oracle.jdeveloper.faces.model.application;

import java.util.List;

public interface Application
{
  Object createActionListener(String p0);

  Object createDefaultRenderKitID(String p0);

  Object createElResolver(String p0);

  LocaleConfig createLocaleConfig();

  Object createMessageBundle(String p0);

  Object createNavigationHandler(String p0);

  Object createPropertyResolver(String p0);

  oracle.jdeveloper.faces.model.application.ResourceBundle createResourceBundle(String p0, String p1);

  Object createStateManager(String p0);

  Object createVariableResolver(String p0);

  Object createViewHandler(String p0);

  List getActionListeners();

  List getDefaultRenderKitIDs();

  List getElResolvers();

  List getLocaleConfigs();

  List getMessageBundles();

  List getNavigationHandlers();

  List getPropertyResolvers();

  List getResourceBundles();

  List getStateManagers();

  List getVariableResolvers();

  List getViewHandlers();

  boolean isMutable();
}
