/*
 * Drives the creation of a new faces-config file in the project's WEB-INF directory.
 * initializeFromContext creates WEB-INF if needed, picks the file name and restores the last
 * add-reference choice from the IDE cache. After the superclass creates the node, buildFile saves
 * that choice, initializes and saves the file, and can append the file's path to the
 * javax.faces.CONFIG_FILES context parameter in web.xml. It then runs every wizard extension hook.
 * The file is saved before web.xml is touched and before the hooks run, and a failed save stops
 * both.
 */
package oracle.jdevimpl.webapp.faces.config;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.webapp.faces.config.FacesConfigWizardExtension;
import oracle.jdeveloper.webapp.faces.config.FacesConfigWizardManager;
import oracle.jdeveloper.webapp.utils.WebAppUtils;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.webapp.WebappArb;

final class FacesConfigFileBuilderModel extends FileBuilderModel {
    
  /**
   * Key in the IDE cache that remembers whether the user last chose to reference the new file from
   * web.xml.
   */
  private static final String LAST_ADD_REFERENCE_PREF = 
      "FacesConfigFileBuilderModel.LAST_ADD_REFERENCE_PREF"; 
  private static final String EXT = ".xml";
  private static final String CONFIG_FILES_PARAM_NAME = 
    "javax.faces.CONFIG_FILES";
  
  public FacesConfigFileBuilderModel(Context context) {
    // The extension is passed so the superclass builds files ending in .xml.
    super(context, EXT);
  }

  protected void initializeFromContext(Context context) {
    super.initializeFromContext(context);
    // Kept for getContext, which passes it to the wizard extension hooks in buildFile.
    m_Context = context;
    Project project = getProject();
    SourceModel sourceModel = getSourceModel();
    
    URL webInfDirectory = 
      URLFactory.newDirURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), "WEB-INF");
    // WEB-INF under the HTML root is created if missing, so the source model always points at an
    // existing directory.
    URLFileSystem.mkdirs(webInfDirectory);
    sourceModel.setDirectory(webInfDirectory);
    m_DefaultFacesConfigURL = 
      URLFactory.newURL(webInfDirectory, "faces-config.xml");
    // If WEB-INF/faces-config.xml does not exist yet, that exact name is used; otherwise a name is
    // generated from the base name "faces-config".
    if (!URLFileSystem.exists(m_DefaultFacesConfigURL))
    {
      sourceModel.setFileName("faces-config.xml");
    } 
    else
    {
      getSourceModel().generateDefaultFileName(getBaseName());
    }
    // Defaults to true when nothing has been stored yet.
    m_AddReferenceToWebApp = Ide.getDTCache().getBoolean(LAST_ADD_REFERENCE_PREF, true);
  }
  
  public Context getContext()
  {
    return m_Context;
  }
  
  /**
   * Returns null both when the project has no web.xml node and when reading it throws an
   * IOException.
   */
  public WebApp getWebApp() {
    WebAppNode webAppNode = 
      WebAppNode.findInElement(getProject());
    if (webAppNode != null) {
      try {
        return webAppNode.getWebApp();
      } catch (IOException e) {
        return null;
      }
    }
    return null;
  }
  
  public boolean getAddReferenceToWebApp() {
    return m_AddReferenceToWebApp;
  }
  
  public void setAddReferenceToWebApp(boolean addReferenceToWebApp) {
    m_AddReferenceToWebApp = addReferenceToWebApp;
  }
  
  public URL getDefaultFacesConfigURL()
  {
    return m_DefaultFacesConfigURL;
  }
  
  public String getFileType()
  {
    return WizardsArb.getString(438);
  }
  
  public String getBuilderType()
  {
    return "Faces Config File";
  }
  
  protected String getBaseName() 
  {
      return "faces-config";
  }
  
  protected boolean buildFile(Node node)
  {
    // If the superclass fails, nothing is saved and neither the preference nor web.xml is changed.
    if (!super.buildFile(node)) 
    {
      return false;
    }
    // The choice is remembered only after a successful superclass build and becomes the default
    // for the next run.
    Ide.getDTCache().putBoolean(LAST_ADD_REFERENCE_PREF, m_AddReferenceToWebApp);
    // The web app version is set on FacesConfigNode before initialize runs on the new node.
    FacesConfigNode.setWebappVersion(WebAppUtils.getWebAppVersion(getProject()));
    FacesConfigNode.initialize((FacesConfigNode)node);
    try {
      node.save();
    } catch (Exception e) {
      // A failed save returns false, so web.xml and the extension hooks are skipped.
      _LOGGER.log(Level.SEVERE, "Cannot save " + node.getURL(), e);
      return false;
    }
    
    if (getAddReferenceToWebApp()) {
      addReferenceToWebApp(node);
    }
    
    FacesConfigWizardManager manager = FacesConfigWizardManager.getFacesConfigWizardManager();
    List<FacesConfigWizardExtension> exts = manager.createFacesConfigWizardExtensions();

    // Each extension gets the builder's context and the saved node, after any web.xml change.
    for (FacesConfigWizardExtension ext: exts) {
      ext.postFacesConfigCreationHook(getContext(), (FacesConfigNode)node);
    }
    
    return true;
  }

  protected SourceModel createSourceModel()
  {
    return new FacesConfigFileSourceModel();
  }

  /* Private members */
  private Context m_Context;
  private URL m_DefaultFacesConfigURL;
  private boolean m_AddReferenceToWebApp;

  final private class FacesConfigFileSourceModel
    extends oracle.jdeveloper.builder.file.FileBuilderModel.FileSourceModel
  {
    protected Class getNodeType()
    {
      return FacesConfigNode.class;
    }
    
    /**
     * Places the new file in the project's web content set.
     */
    public String getContentSetKey()
    {
          return J2eeSettings.WEB_CONTENT_SET_KEY;
    }
  }

  private void addReferenceToWebApp(Node node) {
    WebApp webApp = null;
    WebAppNode webAppNode = 
      WebAppNode.findInElement(getProject());
    if (webAppNode != null) {
      try {
        webApp = webAppNode.getWebApp();
      } catch (IOException e) {}
    }
    // no web.xml available to reference the new file from
    if (webApp == null) {
      return;
    }
    // look for our param.
    ElementList contextParams = 
        webApp.getContextParams();
    Param configFilesContextParam = null;
    // Uses the first context param named javax.faces.CONFIG_FILES and ignores any later ones.
    if (!contextParams.isEmpty()) {
      for (Iterator iterator = contextParams.iterator(); 
             iterator.hasNext();) {
        Param param = 
            (Param)iterator.next();
        String paramName = 
            param.getParamName();
        if (paramName.equals(CONFIG_FILES_PARAM_NAME)) {
          configFilesContextParam = param;
          break;
        }
      }
    }
    if (configFilesContextParam == null) {
      // If no such param exists, one is added with an empty value, which the empty-value branch
      // below then fills.
      configFilesContextParam = 
          webApp.addContextParam(CONFIG_FILES_PARAM_NAME, "");
    }
    // Path relative to the HTML root with a leading slash, e.g. a file at
    // <root>/WEB-INF/faces-config1.xml gives "/WEB-INF/faces-config1.xml".
    String pathToFacesConfig = 
        "/" + URLFileSystem.toRelativeSpec(node.getURL(), J2eeSettings.getInstance(getProject()).getHtmlRootDirectory());
    String paramValue = 
        configFilesContextParam.getParamValue();
    // The value is a comma-separated list compared after trimming: with "/WEB-INF/a.xml,
    // /WEB-INF/b.xml", adding "/WEB-INF/b.xml" leaves it unchanged, while "/WEB-INF/c.xml" gives
    // "/WEB-INF/a.xml, /WEB-INF/b.xml,/WEB-INF/c.xml".
    if (paramValue != null && paramValue.length() != 0) {
      boolean nameUnique = true;
      StringTokenizer stringTokenizer = 
          new StringTokenizer(paramValue, ",");
      while (stringTokenizer.hasMoreTokens()) {
        if (pathToFacesConfig.equals(stringTokenizer.nextToken().trim())) {
          nameUnique = false;
          break;
        }
      }
      if (nameUnique) {
        configFilesContextParam.setParamValue(paramValue + 
                                              "," + pathToFacesConfig);
      }
    } else {
      // A null or empty value is replaced by the path alone, with no leading comma.
      configFilesContextParam.setParamValue(pathToFacesConfig);
    }
    try {
      // Writes web.xml; a failure is only logged, and buildFile still returns true.
      webAppNode.commit();
      _LOGGER.log(Level.INFO, WebappArb.getString(WebappArb.REFERENCE_ADDED_TO_WEB_XML));
    } catch (IOException e) {
      _LOGGER.log(Level.SEVERE, "Cannot save " + webAppNode.getURL(), e);
    }            
  }
  
  private static final Logger _LOGGER =
      Logger.getLogger(FacesConfigNode.class.getName());
}
