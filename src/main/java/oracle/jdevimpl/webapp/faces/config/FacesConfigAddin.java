/*
 * Registers faces-config XML support in the IDE when the addin starts. initialize wires up, in
 * order, the structure view and palette (only when the IDE has a UI), the document type and its
 * recognition by namespace and doctype, and the default editor with its preferred layouts. It then
 * binds the DTDs to local copies and registers the metadata provider, the navigation outcome
 * provider, the page flow technology and a content-level filter. The addin is also its own
 * preferred-layout listener, turning on the palette and inspector for the layouts it registers.
 * The icon and menu spec are built on first use and cached, and text comes from a resource bundle
 * with fallbacks.
 */
package oracle.jdevimpl.webapp.faces.config;

import java.awt.Image;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.addin.CheckSyntaxController;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.gui.jdev.explorer.XmlExplorer;
import oracle.bali.xml.gui.jdev.palette.VisualEditorItemHandler;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.ContentLevel;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.ide.util.MenuSpec;
import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.webapp.faces.config.navigation.NavigationRuleOutcomesProviderRegistry;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.resource.FacesConfigArb;
import oracle.jdevimpl.webapp.metadata.LazyStandaloneMetadataProvider;
import oracle.jdevimpl.webapp.pageflow.technology.PageFlowTechnologyRegistry;

public class FacesConfigAddin extends EditorAddin
implements PreferredLayoutListener {
  
  /**
   * Key under which initialize registers the lazily loaded faces-config metadata provider with
   * MetadataRegistry.
   */
  public static final String FACES_CONFIG_METADATA_PROVIDER_ID = 
      "FACES_CONFIG_METADATA";
  
  public static final boolean IS_FACES_1_1 = false;
  
  /**
   * Classpath resource paths, resolved through ClassLoaderUtils in initialize and bound to the
   * matching system ids.
   */
  private static final String _DTD_LOCATION_1_0 = "oracle/jdevimpl/webapp/faces/config/web-facesconfig_1_0.dtd";
  
  private static final String _DTD_LOCATION_1_1 = "oracle/jdevimpl/webapp/faces/config/web-facesconfig_1_1.dtd";
  
  private static final String _IMAGE_NAME = 
      "/oracle/jdevimpl/icons/images/j2ee/facesconfig.gif";

  /**
   * Used both as doctype recognition keys and as DtdRegistry system ids, so a document naming
   * either URL resolves to the bundled DTD.
   */
  static final String SYSTEM_ID_1_0   = 
    "http://java.sun.com/dtd/web-facesconfig_1_0.dtd";
  static final String SYSTEM_ID_1_1   = 
    "http://java.sun.com/dtd/web-facesconfig_1_1.dtd";
    
  public FacesConfigAddin() {
    super();
  }

  /**
   * Try registering the structure pane view.
   */
  public void initialize() {

    // If no UI, no structure view and no Palette.
    if (Ide.getIdeArgs().getCreateUI()) {
      // Reached only when the IDE creates a UI; without one there is no structure pane and no
      // palette.
      ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
      explorerMgr.register(
        FacesConfigNode.class, FacesConfigExplorer.class,
        getEditorClass(),
        getTranslatedString("STRUCTURE_PANE_TITLE"), _sGetIcon());
      // Lets palette items be handled by the faces-config editor class.
      VisualEditorItemHandler.registerItemHandler(getEditorClass());
    }

    // Register the faces-config file as a recognized type
    DocumentInfo info = new DocumentInfo(
                          getTranslatedString("FACES_CONFIG_DOC_INFO"), null);
    // The icon is taken from the node class, and the same DocumentInfo is given to both the XML
    // editor addin and the Recognizer below.
    info.setIcon(FacesConfigNode.class);
    XMLEditorAddin.register(FacesConfigNode.class,
                            "xml", null,
                            false, null, false,
                            info);
    Recognizer.registerDocumentInfo(FacesConfigNode.class, info);

    EditorManager em = EditorManager.getEditorManager();
    // When there is no EditorManager, the layout listeners and the default-editor registration are
    // both skipped.
    if (em != null) {
      String xmlEditingLayout = getTranslatedString("XML_EDITING_LAYOUT");
      // The same listener is registered for the flat editor and for the code editor under one
      // layout name, so onInitializeLayout applies to both views.
      em.registerPreferredLayoutListener(FacesConfigNode.class,
                                         getEditorClass(),
                                         xmlEditingLayout,
                                         this);
      em.registerPreferredLayoutListener(FacesConfigNode.class,
                                         CodeEditor.class,
                                         xmlEditingLayout,
                                         this);

      // Register our editor as default editor for our document type.
      Class [] types = {FacesConfigNode.class};
      // Makes this addin the editor for FacesConfigNode; isDefault returning true marks it as the
      // default choice.
      EditorManager.getEditorManager().register(this, types);
    }
    
    // Register the NS with node-based recognizer
    XMLRecognizer.mapNamespaceElemToClass(
      "http://java.sun.com/JSF/Configuration", "faces-config", 
     FacesConfigNode.class);
    // Both the older JSF namespace and the Java EE namespace map a faces-config root element to
    // the same node type.
    XMLRecognizer.mapNamespaceElemToClass(
      "http://java.sun.com/xml/ns/javaee", "faces-config", 
      FacesConfigNode.class);

    /* 
     * Register our doctypes with the recognizer.
     */
    XMLRecognizer.mapDoctypeToClass(
      "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN",
      SYSTEM_ID_1_0,
      FacesConfigNode.class);
    
    // Doctype recognition covers documents that declare a DTD instead of a namespace.
    XMLRecognizer.mapDoctypeToClass(
      "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN",
      SYSTEM_ID_1_1,
      FacesConfigNode.class);

    /*
     * Associate our custom DTD with the systemIDs and publicIDs referenced
     * in our DTD so we do not need a network connection to parse them.
     */
    // Set up the 1.0 DTD.
    URL dtdURL10 = 
        ClassLoaderUtils.getResource(_DTD_LOCATION_1_0);
    // Each version's registration has its own try block, so an exception for 1.0 is printed and
    // 1.1 is still registered.
    try {
      DtdRegistry.registerSystemId(SYSTEM_ID_1_0, dtdURL10, true, true);
      DtdRegistry.registerPublicId(
        "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN",
        SYSTEM_ID_1_0);
    } 
    catch (Exception e) {
      e.printStackTrace();
    }
    
    // Set up the 1.1 DTD.
    URL dtdURL11 = 
        ClassLoaderUtils.getResource(_DTD_LOCATION_1_1);
    
    // register against grammar validation engine
    CheckSyntaxController.registerForGrammarValidation(FacesConfigNode.class);
    try {
      DtdRegistry.registerSystemId(SYSTEM_ID_1_1, dtdURL11, true, true);
      DtdRegistry.registerPublicId(
        "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN",
        SYSTEM_ID_1_1);
    } 
    catch (Exception e) {
      e.printStackTrace();
    }    

    // Faces config metadata.
    URL url = 
      FacesConfigAddin.class.getResource("metadata/facesconfig_metadata.xml");
    // The metadata file is resolved relative to this class's package and layered on the base
    // provider.
    LazyStandaloneMetadataProvider provider = 
      new LazyStandaloneMetadataProvider(url, MetadataRegistry.getInstance().getBaseMetadataProvider());
    MetadataRegistry.getInstance().registerMetadataProvider(FACES_CONFIG_METADATA_PROVIDER_ID,
                                                            provider);
    
    // navigation-rule outcome providers
    NavigationRuleOutcomesProviderRegistry.
      addNavigationRuleOutcomesProvider(new BindingMethodsNavigationRuleOutcomesProvider());
    
    PageFlowTechnologyRegistry pageFlowTechnologyRegistry = PageFlowTechnologyRegistry.getInstance();
    // The first argument is a fixed id, while the display name and description are translated.
    pageFlowTechnologyRegistry.registerPageFlowTechnology("JSF", //NOT A TRANSLATABLE STRING 
                                                          FacesConfigArb.getString(FacesConfigArb.FACES_TECH),
                                                          FacesConfigArb.getString(FacesConfigArb.FACES_TECH_DESC),
                                                          "webdiagram.png"); // NOT A TRANSLATABLE STRING
    
    ContentLevel.addAsynchronousContentLevelFilter(FacesConfigPageFlowFolderContentLevelFilter.getInstance());
  }

  public boolean isDuplicable() {
    return false;
  }

  /**
   * Return flag to indicate whether this editor should be treated as a default
   * choice if suitable for a document.
   * @return true
   */
  public boolean isDefault() {
    return true;
  }

  /**
   * Returns a class of {@link oracle.ide.editor.Editor}-implementing
   * class that can be instantiated.
   * @return the FacesConfigEditor class
  */
  public Class getEditorClass() {
    return FacesConfigEditor.class;
  }

  /**
  * Returns MenuSpec specification
  */
  public synchronized MenuSpec getMenuSpecification() {
    // Compute the menu if it's not already been built.
    if (_menuSpec == null) {
      // Create the menu spec with image and translated name.
      String fullName =
        getTranslatedString("FACES_CONFIG_EDITOR_MENU");
      // The displayed name has its mnemonic marker removed, and the mnemonic key code is kept
      // separately for the MenuSpec.
      String name = StringUtils.stripMnemonic(fullName);
      Integer mnemonic = new Integer(StringUtils.getMnemonicKeyCode(fullName));
      _menuSpec = new MenuSpec(name, mnemonic, _sGetIcon());
    }
    // Built once and cached; the method is synchronized so that concurrent first calls create a
    // single spec.
    return _menuSpec;
  }

  public void onInitializeLayout(PreferredLayoutEvent e) {
    Layout layout = e.getLayout();
    // Layout properties are strings, so the booleans are stored as "true".
    layout.setProperty("Layout.ShowPalette",
                       Boolean.TRUE.toString());
    layout.setProperty("Layout.ShowInspector",
                       Boolean.TRUE.toString());
  }

  /**
   * Nothing changes when the layout is activated; only its first initialization is adjusted.
   */
  public void onPreferredLayoutActivate(PreferredLayoutEvent e) {
  }

  /**
   * Returns nls translated string.
   */
  public static String getTranslatedString(String key) {
    ResourceBundle rb = null;
    try {
      // The bundle is looked up on every call and is not cached in a field.
      rb = 
          ResourceBundle.getBundle("oracle.jdevimpl.webapp.faces.config.resource.FacesConfigBundle");
    } catch (MissingResourceException mre) {
      // With no bundle at all, every key yields this same fixed message rather than an exception.
      return 
          "bundle not found oracle.jdevimpl.webapp.faces.config.resource.FacesConfigBundle";
    }
    try {
      return rb.getString(key);
    } catch (MissingResourceException mre) {
      // A missing key is returned wrapped in markers, e.g. key "FOO" gives "## FOO ##", so the gap
      // shows in the UI.
      return "## " + key + " ##";
    }
  }

  // Returns the icon for this class.
  private static Icon _sGetIcon() {
    // Created on the first call and shared by the structure pane registration and the menu spec.
    if (_ICON == null) {
      Image image =
        ImageUtils.getImageResource(
          FacesConfigAddin.class, _IMAGE_NAME);
      _ICON = new ImageIcon(image);
    }
    return _ICON;
  }

  /**
   * Empty subclass that gives ExplorerManager a distinct explorer class to register for
   * FacesConfigNode.
   */
  public static class FacesConfigExplorer extends XmlExplorer {
  }

  /* The ICON for this editor. */
  private static Icon _ICON = null;

  /* The MenuSpec for this editor. */
  private MenuSpec _menuSpec;

}
