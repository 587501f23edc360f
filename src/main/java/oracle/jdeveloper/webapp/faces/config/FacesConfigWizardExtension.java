/*
 * Abstract callback run with the IDE context and the faces config node created by the wizard.
 */
package oracle.jdeveloper.webapp.faces.config;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public abstract class FacesConfigWizardExtension
{
  public abstract void postFacesConfigCreationHook(Context context,
                                                   FacesConfigNode facesConfigNode);
}
