package oracle.jdeveloper.faces.model.factory;

import java.util.List;

public interface Factory
{
  Object createApplicationFactory(String p0);

  Object createFacesContextFactory(String p0);

  Object createLifeCycleFactory(String p0);

  Object createRenderKitFactory(String p0);

  List getApplicationFactories();

  List getFacesContextFactories();

  List getLifeCycleFactories();

  List getRenderKitFactories();
}
