/*
 * Abstract source of faces configuration models: all models for a project or for an IDE context,
 * and a lookup of a given configuration within a context.
 */
package oracle.jdeveloper.webapp.faces.config;

import java.util.Collection;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;

public abstract class FacesConfigProvider
{
  public abstract Collection<FacesConfig> getAllFacesConfigModelsForProject(Project project);
  public abstract Collection<FacesConfig> getAllFacesConfigModelsForContext(Context context);
  public abstract FacesConfig findFacesConfig(Context context, FacesConfig config);
}
