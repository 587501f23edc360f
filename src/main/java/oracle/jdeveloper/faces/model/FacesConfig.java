package oracle.jdeveloper.faces.model;

import java.util.List;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.validator.Validator;

public interface FacesConfig
{
  Object VERSION_1_0 = new Object();

  Object VERSION_1_1 = new Object();

  Object VERSION_1_2 = new Object();

  Object VERSION_UNKNOWN = new Object();

  void addFacesConfigListener(FacesConfigListener p0);

  void commitTransaction();

  Application createApplication();

  oracle.jdeveloper.faces.model.component.Component createComponent(String p0, String p1);

  Converter createConverterWithClass(String p0, String p1);

  Converter createConverterWithId(String p0, String p1);

  Factory createFactory();

  LifeCycle createLifeCycle();

  ManagedBean createManagedBean(String p0, String p1, String p2);

  NavigationRule createNavigationRule();

  ReferencedBean createReferencedBean(String p0, String p1);

  RenderKit createRenderKit();

  Validator createValidator(String p0, String p1);

  Application getApplication();

  List getApplications();

  List<String> getAvailableManagedBeanScopes();

  List getComponents();

  List getConverters();

  List getFactories();

  Factory getFactory();

  List getLifeCycles();

  List getManagedBeans();

  List getNavigationRules();

  List getReferencedBeans();

  List getRenderKits();

  List getValidators();

  Object getVersion();

  boolean isMutable();

  void removeFacesConfigListener(FacesConfigListener p0);

  void rollbackTransaction();

  void startTransaction(String p0);
}
