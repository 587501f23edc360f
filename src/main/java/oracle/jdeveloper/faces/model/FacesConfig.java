package oracle.jdeveloper.faces.model;

import java.util.List;

import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.validator.Validator;

/**
 * The model of a faces-config.xml document (or of several merged ones).
 * The list getters answer the top-level elements of one kind as model
 * objects; adding a created object to a list or removing one from it
 * changes the document (inside a transaction). The create methods answer
 * new objects that are not yet part of the document.
 */
public interface FacesConfig {
  /** The version of a JSF 1.0 document (DOCTYPE 1.0). */
  Object VERSION_1_0 = "1.0";
  /** The version of a JSF 1.1 document (DOCTYPE 1.1). */
  Object VERSION_1_1 = "1.1";
  /** The version of a JSF 1.2 document (javaee namespace). */
  Object VERSION_1_2 = "1.2";
  /** The version of a document that is none of the above. */
  Object VERSION_UNKNOWN = "unknown";

  Object getVersion();

  boolean isMutable();

  void startTransaction(String name);

  void commitTransaction();

  void rollbackTransaction();

  void addFacesConfigListener(FacesConfigListener listener);

  void removeFacesConfigListener(FacesConfigListener listener);

  List<String> getAvailableManagedBeanScopes();

  /** The first application element, or null. */
  Application getApplication();

  List getApplications();

  /** The first factory element, or null. */
  Factory getFactory();

  List getFactories();

  List getComponents();

  List getConverters();

  List getLifeCycles();

  List getManagedBeans();

  List getNavigationRules();

  List getReferencedBeans();

  List getRenderKits();

  List getValidators();

  Application createApplication();

  Factory createFactory();

  Component createComponent(String componentType, String componentClass);

  Converter createConverterWithId(String converterId, String converterClass);

  Converter createConverterWithClass(String converterForClass,
                                     String converterClass);

  LifeCycle createLifeCycle();

  ManagedBean createManagedBean(String name, String beanClass, String scope);

  NavigationRule createNavigationRule();

  ReferencedBean createReferencedBean(String name, String beanClass);

  RenderKit createRenderKit();

  Validator createValidator(String validatorId, String validatorClass);
}
