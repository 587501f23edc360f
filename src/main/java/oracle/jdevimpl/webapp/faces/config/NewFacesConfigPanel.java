package oracle.jdevimpl.webapp.faces.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.component.NewFilePanel;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.webapp.WebappArb;
import oracle.jdevimpl.xml.j2ee.war.WebAppCreatorUtil;

/**
 * Wizard page for a new Faces config file. The web application version choice shows only when the
 * project has no web app yet. The web.xml reference check box is enabled only for files under the
 * HTML root other than the default config.
 */
final class NewFacesConfigPanel extends JPanel implements BaliWizardPanel {
  public NewFacesConfigPanel() {
    // Layout failures are printed, not thrown, so the panel is still built and the resource calls
    // below still run.
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    m_NewFilePanel.setSupportsAutoFill(false);

    // These resource strings replace the placeholder texts set in jbInit, so they must run after
    // it.
    ResourceUtils.resButton(m_AddReferenceToWebXmlCheckBox,
                            WebappArb.getString(WebappArb.ADD_REFERENCE_TO_WEB_XML));
    ResourceUtils.resLabel(m_WebAppVersionLabel, m_WebAppVersionComboBox,
                           WebappArb.getString(WebappArb.WEB_APP_VERSION_LABEL));
  }

  @Override public void initializeFromState(BaliWizardState state) {
    m_FacesConfigFileBuilderModel = (FacesConfigFileBuilderModel)state;
    m_NewFilePanel.setFileExtension(m_FacesConfigFileBuilderModel.getFileExtension());
    m_NewFilePanel.setFileType(m_FacesConfigFileBuilderModel.getFileType());
    m_NewFilePanel.setDirectoryURL(m_FacesConfigFileBuilderModel.getDirectory());
    m_NewFilePanel.setFileName(m_FacesConfigFileBuilderModel.getFileName());

    m_NewFilePanel.setCanOverwriteOpenNodes(true);
    m_NewFilePanel.setNewFileURLValidator(m_FacesConfigFileBuilderModel);

    // Add listener for enabling or disabling "Add Reference..." check box.
    m_NewFilePanel.getFileField().getDocument().addDocumentListener(m_InnerListeners);
    m_NewFilePanel.getDirectoryField().getDocument().addDocumentListener(m_InnerListeners);

    // An existing web app fixes the version, so the choice is hidden; validateAndWriteToState then
    // creates no web app.
    if (m_FacesConfigFileBuilderModel.getWebApp() != null) {
      m_WebAppVersionChoicePanel.setVisible(false);
    } else {
      // Initialize "Web Application Version" combo box:
      m_WebAppVersionComboBox.setModel(new DefaultComboBoxModel<>(new Object[] { WEB_APP_2_3_DESCRIPTION,
                                                                                 WEB_APP_2_4_DESCRIPTION,
                                                                                 WEB_APP_2_5_DESCRIPTION }));

      // Preselects the last used version. With assertions off, any value other than 2.3 or 2.4
      // selects 2.5.
      String webAppVersion = WebAppCreatorUtil.getLastWebAppVersion();
      Object selectedObject;
      if (webAppVersion.equals("2.3"))
        selectedObject = WEB_APP_2_3_DESCRIPTION;
      else if (webAppVersion.equals("2.4"))
        selectedObject = WEB_APP_2_4_DESCRIPTION;
      else {
        assert webAppVersion.equals("2.5");
        selectedObject = WEB_APP_2_5_DESCRIPTION;
      }

      m_WebAppVersionComboBox.setSelectedItem(selectedObject);
    }

    // Passing true makes a box that starts disabled remember "selected" as the value to restore
    // once it is enabled.
    adjustAddReferenceCheckBox(true);
  }


  /**
   * The web app node is created before any file state is written, so a failed creation ends the
   * page with nothing written to the model. A later failure here leaves the created web app in
   * place.
   */
  @Override public boolean validateAndWriteToState(BaliWizardState state) {
    if (m_FacesConfigFileBuilderModel.getWebApp() == null) {
      Object selectedObject = m_WebAppVersionComboBox.getSelectedItem();

      String webAppVersion;
      // Maps the shown description back to a version number; with assertions off an unknown item
      // becomes 2.5.
      if (selectedObject.equals(WEB_APP_2_3_DESCRIPTION))
        webAppVersion = "2.3";
      else if (selectedObject.equals(WEB_APP_2_4_DESCRIPTION))
        webAppVersion = "2.4";
      else {
        assert selectedObject.equals(WEB_APP_2_5_DESCRIPTION);
        webAppVersion = "2.5";
      }

      if (!WebAppCreatorUtil.createWebAppNode(m_FacesConfigFileBuilderModel.getContext().getProject(),
                                              webAppVersion)) {
        return false;
      }
    }

    FacesConfigFileBuilderModel model = (FacesConfigFileBuilderModel)state;

    try {
      // Read new state from the UI:
      model.setAddReferenceToWebApp(m_AddReferenceToWebXmlCheckBox.isEnabled() && m_AddReferenceToWebXmlCheckBox.isSelected());
      URL url = m_NewFilePanel.getFileURL();
      // A null URL fails the page without a message, while a TraversalException shows its own
      // dialog.
      if (url == null)
        return false;

      // Try to write that state to the model object:
      model.setURL(url);
    } catch (TraversalException ex) {
      ex.showMessageDialog(this);
      return false;
    }

    // No problems encountered, return true:
    return true;
  }

  /**
   * Any insert into or removal from the file name or directory field rechecks the check box.
   */
  private final class InnerListeners implements DocumentListener {
    @Override public void insertUpdate(DocumentEvent e) {
      adjustAddReferenceCheckBox(false);
    }

    @Override public void removeUpdate(DocumentEvent e) {
      adjustAddReferenceCheckBox(false);
    }

    @Override public void changedUpdate(DocumentEvent e) {
      // Don't care about changedUpdate such as attribute changes.
    }
  }

  /**
   * The URL is read with interactive mode off, then it is switched back on and the URL cache
   * reset. A TraversalException or a null URL leaves the check box untouched.
   */
  private void adjustAddReferenceCheckBox(boolean initialization) {
    // Read the current state of the new file panel:
    m_NewFilePanel.setInteractiveMode(false);
    URL currentFileURL;

    try {
      currentFileURL = m_NewFilePanel.getFileURL();
    } catch (TraversalException ex) {
      currentFileURL = null;
    }

    m_NewFilePanel.setInteractiveMode(true);
    m_NewFilePanel.resetURLCache();

    if (currentFileURL != null) {
      // Enabled only for a file under the project's HTML root that is not the default Faces config
      // URL.
      Boolean shouldBeEnabled =
        URLFileSystem.isBaseURLFor(J2eeSettings.getInstance(m_FacesConfigFileBuilderModel.getContext().getProject()).getHtmlRootDirectory(),
                                   currentFileURL) &&
        !currentFileURL.equals(m_FacesConfigFileBuilderModel.getDefaultFacesConfigURL());

      // m_WasAddReferenceEnabled starts null, so the first call always applies a state. Later
      // calls act only on a real change, so typing does not reset the user's choice.
      if (m_WasAddReferenceEnabled != shouldBeEnabled) {
        m_AddReferenceToWebXmlCheckBox.setEnabled(shouldBeEnabled);

        if (shouldBeEnabled) {
          // Enabled!  So restore effective value of Add Reference Checkbox:
          m_AddReferenceToWebXmlCheckBox.setSelected(m_PastAddReferenceValue);
        } else {
          // Disabled!  So cache effective value of Add Reference Checkbox and
          // deselect it:
          m_PastAddReferenceValue =
              (initialization ? true : m_AddReferenceToWebXmlCheckBox.isSelected());
          m_AddReferenceToWebXmlCheckBox.setSelected(false);
        }

        m_WasAddReferenceEnabled = shouldBeEnabled;
      }
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    m_AddReferenceToWebXmlCheckBox.setText("Add Reference to Web.xml");
    m_WebAppVersionChoicePanel.setLayout(gridBagLayout2);
    m_WebAppVersionLabel.setText("Web Application Version:");

    // Rows: file panel 0, version choice 1, check box 2. Only the check box row has weighty 1.0,
    // so it takes the spare height and keeps the rest at the top.
    this.add(m_NewFilePanel,
             new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                    GridBagConstraints.BOTH,
                                    new Insets(5, 5, 5, 5), 0, 0));
    this.add(m_AddReferenceToWebXmlCheckBox,
             new GridBagConstraints(0, 2, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                    GridBagConstraints.NONE,
                                    new Insets(5, 5, 5, 5), 0, 0));
    m_WebAppVersionChoicePanel.add(m_WebAppVersionLabel,
                                   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                          GridBagConstraints.WEST,
                                                          GridBagConstraints.NONE,
                                                          new Insets(0, 0, 0, 5),
                                                          0, 0));
    m_WebAppVersionChoicePanel.add(m_WebAppVersionComboBox,
                                   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                          GridBagConstraints.WEST,
                                                          GridBagConstraints.NONE,
                                                          new Insets(0, 5, 0, 5),
                                                          0, 0));
    this.add(m_WebAppVersionChoicePanel,
             new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                    GridBagConstraints.CENTER,
                                    GridBagConstraints.BOTH,
                                    new Insets(5, 5, 5, 5), 0, 0));
  }

  // Web application version choices.
  private final String WEB_APP_2_3_DESCRIPTION =
      StringUtils.stripMnemonic(WebappArb.getString(WebappArb.WEB_APP_2_3));
  private final String WEB_APP_2_4_DESCRIPTION =
      StringUtils.stripMnemonic(WebappArb.getString(WebappArb.WEB_APP_2_4));
  private final String WEB_APP_2_5_DESCRIPTION =
      StringUtils.stripMnemonic(WebappArb.getString(WebappArb.WEB_APP_2_5));

  private FacesConfigFileBuilderModel m_FacesConfigFileBuilderModel;
  /**
   * Null until the first adjustment. It is compared by reference, which works because autoboxed
   * Boolean values are the shared TRUE and FALSE instances.
   */
  private Boolean m_WasAddReferenceEnabled;
  /**
   * Value restored when the box is re-enabled; it starts true so the box defaults to selected.
   */
  private Boolean m_PastAddReferenceValue = true;
  private final InnerListeners m_InnerListeners = new InnerListeners();
  private final NewFilePanel m_NewFilePanel = new NewFilePanel();
  private final GridBagLayout gridBagLayout1 = new GridBagLayout();
  private final JCheckBox m_AddReferenceToWebXmlCheckBox = new JCheckBox();
  private final JPanel m_WebAppVersionChoicePanel = new JPanel();
  private final GridBagLayout gridBagLayout2 = new GridBagLayout();
  private final JLabel m_WebAppVersionLabel = new JLabel();
  private final JComboBox m_WebAppVersionComboBox = new JComboBox();
}
