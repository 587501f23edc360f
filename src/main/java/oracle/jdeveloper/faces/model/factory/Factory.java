/*
 * Views a faces-config factory element as four lists of factory class names, one per kind; each
 * list has a create method that answers a detached ClassName for it.
 */
package oracle.jdeveloper.faces.model.factory;

import java.util.List;

import oracle.jdeveloper.faces.model.types.ClassName;

/**
 * A factory element: lists of factory class names by kind.
 */
public interface Factory {
  List getApplicationFactories();

  List getFacesContextFactories();

  List getLifeCycleFactories();

  List getRenderKitFactories();

  ClassName createApplicationFactory(String className);

  ClassName createFacesContextFactory(String className);

  ClassName createLifeCycleFactory(String className);

  ClassName createRenderKitFactory(String className);
}
