/*
 * Gallery builder for a new Faces config file. The AbstractBuilder framework asks it for a
 * FacesConfigFileBuilderModel bound to the context and for a NewFacesConfigPanel to show. The
 * title and gallery labels come from resource bundles looked up by numeric key.
 */
package oracle.jdevimpl.webapp.faces.config;

import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.AbstractBuilder;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.resource.WizardsArb;

public class NewFacesConfig extends AbstractBuilder {
  /**
   * Construct the builder.
   */
  public NewFacesConfig() {
    // Uses the Faces config node icon as the builder's large icon, so the gallery entry shows the
    // same icon as the file type.
    largeIcon = FacesConfigNode.getFacesConfigNodeIcon();
  }

  @Override
  protected AbstractBuilderModel _buildModel(Context context) {
    return new FacesConfigFileBuilderModel(context);
  }

  @Override
  protected String _getTitleString() {
    return WizardsArb.getString(437);
  }

  @Override
  protected BaliWizardPanel buildPanel(Context context, BaliWizardState state) {
    NewFacesConfigPanel panel = new NewFacesConfigPanel();
    // Binding the panel to this help topic lets context help open the page for new config files.
    HelpSystem.getHelpSystem().registerTopic(panel,
                                             "f1_sfconfig_configfile_new_html");

    return panel;
  }

  @Override
  public String getLongLabel() {
    return GalleryArb.getString(224);
  }

  @Override
  public String getShortLabel() {
    return GalleryArb.getString(223);
  }
}
