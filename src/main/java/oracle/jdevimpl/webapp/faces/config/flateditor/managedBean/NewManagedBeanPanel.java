/*
 * Runs a dialog that defines a JSF managed bean. It collects a bean name, class, package, base
 * class and scope, and vetoes bad input. It records the result either as managed-bean-name,
 * managed-bean-class and managed-bean-scope children of a faces-config DOM node (createNode), or,
 * through the static createManagedBean overloads, as a bean added to a FacesConfig model.
 * initLayout creates the controls and stores them in fields that the validators, initUI,
 * createNode, the browse actions and _createBean read, so it must run first. While the generate
 * box is selected and the class is absent from the project, ClassGenerator writes it without
 * overwriting.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.managedBean;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.controls.ClassPickerPanel;
import oracle.bali.xml.gui.swing.controls.TrimmedJTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.controls.classpick.ClassPickerFactory;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.base.AbstractNewPanel;
import oracle.jdevimpl.webapp.faces.config.flateditor.util.ClassGenerator;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NewManagedBeanPanel
  extends AbstractNewPanel
{
  public NewManagedBeanPanel()
  {
  }
  
  public NewManagedBeanPanel(JDevXmlContext context)
  {
    this(context, true);
  }
  
  public NewManagedBeanPanel(JDevXmlContext context,
                             boolean allowNonExistentClasses)
  {
    this(context, null, allowNonExistentClasses);
  }
  
  public NewManagedBeanPanel(JDevXmlContext context,
                             FacesConfig fc,
                             boolean allowNonExistentClasses)
  {
    this(context, fc, allowNonExistentClasses, null);
  }
  
  
  /**
   * Every constructor except the no-argument one ends here, with defaults filled in along the way:
   * allowNonExistentClasses true, no FacesConfig, no substitute scopes. getUIParams packs these
   * into the map handed to the base class, whose keys initLayout looks up.
   */
  public NewManagedBeanPanel(JDevXmlContext context,
                             FacesConfig fc,
                             boolean allowNonExistentClasses,
                             List<String> scopes)
  {
    super(context, getUIParams(context, fc, allowNonExistentClasses, scopes));
  }
  
  protected String getHelpTopicID()
  {
    return "f1_sfconfig_managedbean_new_html";
  }

  /**
   * Writes the three managed-bean children into node in the faces-config namespace of its
   * document, replacing any existing text, then optionally generates the Java class. Returns node
   * on success and null when generation throws; the children are already written by then.
   */
  protected Node createNode(Node node)
  {

    String beanName = _bname.getText();
    String className = _clsname.getText();
    String packageName = _packname.getText();
    // The qualified name joins package and class with a dot, e.g. package "com.acme" and class
    // "Foo" give "com.acme.Foo"; an empty package leaves just "Foo", the default package.
    String fullName = ("".equals(packageName)) ?
      className : packageName + "." + className;
    String baseName = _base.getClassName();
    String scope = _scope.getSelectedItem().toString();


    String ns = FacesConfigUtil.getFacesConfigNamespace(node.getOwnerDocument());
    _setChild(node, ns, "managed-bean-name", beanName);
    _setChild(node, ns, "managed-bean-class", fullName);
    _setChild(node, ns, "managed-bean-scope", scope);

    // generate code if selected
    if (_generate.isSelected())
    {
      // Generation reuses the context's pending transaction token, or creates one and stores it on
      // the context, so later calls in this context find the same token.
      TransactionToken token = getContext().getTransactionToken();
      if (token == null)
      {
        token = getContext().createTransactionToken();
        getContext().setTransactionToken(token);
      }
      
      // An existing class is left alone, and generateClass is also told not to overwrite.
      if (!ClassGenerator.exists(fullName, getProject()))
      {
        try
        {
          ClassGenerator.generateClass(fullName, baseName,
                                       getProject(), false, // overwrite
                                       null, scope, true, // add mbc
                                       token);
        }
        catch (Exception x)
        {
          // The exception's localized message is shown under this dialog's title, and null tells
          // the caller that no node was produced.
          MessageDialog.error(this, x.getLocalizedMessage(), getDialogTitle(), null);
          return null;
        }
      }
    }

    return node;
  }
  
  /**
   * Fills the fields from an existing node. A missing child reads as "", and an unqualified class
   * name such as "Foo" gives package null and class "Foo".
   */
  protected void initUI(Node node)
  {
    String[] names = _getPackageClassName(_getChildText(node, "managed-bean-class"));
    _bname.setText(_getChildText(node, "managed-bean-name"));
    _packname.setText(names[0]);
    _clsname.setText(names[1]);
    _scope.setSelectedItem(_getChildText(node, "managed-bean-scope"));
  }

  /**
   * Only the bean name and class name are required; an empty package is allowed and means the
   * default package.
   */
  protected void validateRequiredAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    if ("".equals(_bname.getText()))
    {
      throw new PropertyVetoException(
        getTranslatedString("ERROR_MANAGED_BEAN_NAME"), e);
    }
    if ("".equals(_clsname.getText()))
    {
      throw new PropertyVetoException(
        getTranslatedString("ERROR_MANAGED_BEAN_CLASS"), e);
    }
  }

  /**
   * Scans every managed bean of the merged faces configuration obtained for a fresh IDE context,
   * not only the config being edited, and vetoes on the first bean whose name equals beanName. The
   * message from errorKey is formatted with the bean name and the local name of the parent node,
   * which _createBean sets to the faces-config node.
   */
  protected void checkUniqueManagedBeanName(final String beanName,
                                          final String errorKey,
                                          final PropertyChangeEvent e)
    throws PropertyVetoException
  {
    FacesConfig mergedFacesConfig =
      FacesConfigManager.getMergedFacesConfig(Context.newIdeContext());
    Iterator iterator = mergedFacesConfig.getManagedBeans().iterator();
    while (iterator.hasNext())
    {
      ManagedBean mb = (ManagedBean) iterator.next();
      if (ModelUtil.areEqual(mb.getManagedBeanName(), beanName))
      {
        Node node = getParentNode();
        String error = getTranslatedString(errorKey);
        FastMessageFormat fmf = new FastMessageFormat(error);
        throw new PropertyVetoException(fmf.format(beanName, node.getLocalName()), e);
      }
    }
  }

  /**
   * Checks run in a fixed order and the first failure vetoes: unique bean name, bean name as a
   * Java identifier, class name as an identifier, package and base class as package identifiers,
   * then whether ClassGenerator can instantiate the qualified class in the project.
   */
  protected void validateUniqueAttributes(PropertyChangeEvent e)
    throws PropertyVetoException
  {
    String beanName = _bname.getText();
    
    checkUniqueManagedBeanName(beanName, "ERROR_MANAGED_BEAN_UNIQUE", e);  
      
    if (!IdeUtil.isJavaIdentifier(beanName))
    {
      String mess = getTranslatedString("ERROR_NOT_VALID_IDENTIFIER");
      mess = FastMessageFormat.formatMessage(mess, beanName);
      throw new PropertyVetoException(mess, e);
    }
    
    String className = _clsname.getText();
    String packageName = _packname.getText();
    String fullName = ("".equals(packageName)) ?
      className : packageName + "." + className;
    String baseName = _base.getClassName();

    if (!IdeUtil.isJavaIdentifier(className))
    {
      String mess = getTranslatedString("ERROR_NOT_VALID_CLASSNAME");
      mess = FastMessageFormat.formatMessage(mess, className);
      throw new PropertyVetoException(mess, e);
    }
    if (!IdeUtil.isPackageIdentifier(packageName))
    {
      String mess = getTranslatedString("ERROR_NOT_VALID_PACKAGENAME");
      mess = FastMessageFormat.formatMessage(mess, packageName);
      throw new PropertyVetoException(mess, e);
    }
    if (!IdeUtil.isPackageIdentifier(baseName))
    {
      String mess = getTranslatedString("ERROR_NOT_VALID_BASENAME");
      mess = FastMessageFormat.formatMessage(mess, baseName);
      throw new PropertyVetoException(mess, e);
    }

    if (!ClassGenerator.canInstantiate(fullName, getProject()))
    {
      String mess = getTranslatedString("ERROR_CANT_CREATE");
      throw new PropertyVetoException(mess, e);
    }
    // don't generate a class that already exists
    if (_generate.isSelected() &&
        ClassGenerator.exists(fullName, getProject()))
    {
      // This keeps the box in step with what will happen; createNode and _createBean also re-check
      // existence before generating.
      _generate.setSelected(false);
    }
  }

  protected String getDialogTitle()
  {
    return getTranslatedString("NEW_MANAGED_BEAN_TITLE");
  }

  /**
   * Each createManagedBean overload ends in _createBean. Overloads without a token pass null,
   * those without allowNonExistentClasses pass true, and the FacesConfigEditor forms take the
   * context and config from the editor.
   */
  public static ManagedBean createManagedBean(Component parent,
                                              FacesConfigEditor fce)
  {
    return createManagedBean(parent, fce, (TransactionToken)null);
  }

  public static ManagedBean createManagedBean(Component parent,
                                              JDevXmlContext context,
                                              FacesConfig fc)
  {
    return createManagedBean(parent, context, fc, (TransactionToken)null);
  }
  
    public static ManagedBean createManagedBean(Component parent,
                                                JDevXmlContext context,
                                                FacesConfig fc,
                                                boolean allowNonExistentClasses)
    {
      return createManagedBean(parent, context, fc, allowNonExistentClasses, null);
    }
    
    public static ManagedBean createManagedBean(Component parent,
                                                JDevXmlContext context,
                                                FacesConfig fc,
                                                boolean allowNonExistentClasses,
                                                List<String> scopes)
    {
      return createManagedBean(parent, context, fc, (TransactionToken)null, allowNonExistentClasses, scopes);
    }

  public static ManagedBean createManagedBean(Component parent,
                                              FacesConfigEditor fce,
                                              TransactionToken token)
  {
    return _createBean(parent, fce.getJDevXmlContext(), fce.getFacesConfig(),
                       token, true, null);
  }
  
  public static ManagedBean createManagedBean(Component parent,
                                              JDevXmlContext context,
                                              FacesConfig fc,
                                              TransactionToken token)
  {
    return _createBean(parent, context, fc, token, true, null);
  }

  
    public static ManagedBean createManagedBean(Component parent,
                                                JDevXmlContext context,
                                                FacesConfig fc,
                                                TransactionToken token,
                                                boolean allowNonExistentClasses)
    {
      return _createBean(parent, context, fc, token, allowNonExistentClasses, null);
    }

  
    public static ManagedBean createManagedBean(Component parent,
                                                JDevXmlContext context,
                                                FacesConfig fc,
                                                TransactionToken token,
                                                boolean allowNonExistentClasses,
                                                List<String> scopes)
    {
      return _createBean(parent, context, fc, token, allowNonExistentClasses, scopes);
    }

  //---------- UI Management Section ----------
  @SuppressWarnings("serial")
  protected void initLayout(Map<String,? extends Object> uiParams)
  { 
    // Builds a label-field grid in the center holding bean name, class name with Browse, package
    // with Browse, base class picker and scope combo. The generate checkbox goes at the south only
    // when allowed, and the controls are finally stored in fields.
    JPanel bpanel, cpanel;
    Container c = UIUtils.createLabelFieldContainer();
    // A context carrying the project lets the package field's picker look up that project's
    // packages and classes.
    Context context = Context.newIdeContext();
    context.setProject(getProject());

    setLayout(new BorderLayout(0, 5));
    add("Center", c);

    // standard create components
    String bnameText   = getTranslatedString("LABEL_BEANNAME");
    JLabel bnameLabel  = new JLabel(StringUtils.stripMnemonic(bnameText));
    bnameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(bnameText));
    JTextField bnameField = new TrimmedJTextField(20);
    bnameLabel.setLabelFor(bnameField);

    String cnameText   = getTranslatedString("LABEL_CLASSNAME");
    JLabel cnameLabel  = new JLabel(StringUtils.stripMnemonic(cnameText));
    cnameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(cnameText));
    JTextField cnameField = new TrimmedJTextField(20);
    cnameLabel.setLabelFor(cnameField);
    JButton cButton = new JButton(new BrowseClassAction());

    String packageText   = getTranslatedString("LABEL_PACKAGE");
    JLabel packageLabel  = new JLabel(StringUtils.stripMnemonic(packageText));
    packageLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(packageText));
    JTextField pnameField = new TrimmedJTextField(20);
    packageLabel.setLabelFor(pnameField);
    JButton bButton = new JButton(new BrowsePackageAction());
    // Typing in the package field offers both packages and classes.
    ClassPickerFactory.attach(pnameField, context, ClassPickerFactory.PACKAGES | ClassPickerFactory.CLASSES);

    String baseText   = getTranslatedString("LABEL_EXTENDS");
    JLabel baseLabel  = new JLabel(StringUtils.stripMnemonic(baseText));
    baseLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(baseText));
    // The base class defaults to java.lang.Object.
    ClassPickerPanel basePicker = new ClassPickerPanel(getProject(), "java.lang.Object");
    basePicker.setClassName("java.lang.Object");
    baseLabel.setLabelFor(basePicker.getLabelComponent());
    // The three Browse buttons share one label but take different mnemonics: the class button uses
    // its first letter, the package button its second, the base picker its third.
    setBrowseLabel((JButton)basePicker.getButtonComponent(), 2);

    String scopeText   = getTranslatedString("LABEL_SCOPE");
    JLabel scopeLabel  = new JLabel(StringUtils.stripMnemonic(scopeText));
    scopeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(scopeText));
    JComboBox scopeField;
    if (uiParams == null)
    {
      // If uiParams aren't available, just use the project's FacesConfig scopes
      FacesConfigNode facesConfigNode = FacesConfigManager.findConfigNode(getProject());
      if(facesConfigNode != null)
      {
        FacesConfig defaultFacesConfig = facesConfigNode.getFacesConfig(getProject());
        scopeField = new JComboBox(defaultFacesConfig.getAvailableManagedBeanScopes().toArray());
      }
      else
        scopeField = new JComboBox();
    }
    else
    {
      // Substitute scopes win over the scopes of the FACES_CONFIG entry, and a null FACES_CONFIG
      // entry yields an empty combo.
      if(!uiParams.containsKey(SUBSTITUTE_SCOPES))
        scopeField = uiParams.get(FACES_CONFIG) == null ? new JComboBox() :
          new JComboBox(((FacesConfig)uiParams.get(FACES_CONFIG)).getAvailableManagedBeanScopes().toArray());
      else
        scopeField = new JComboBox(((List)uiParams.get(SUBSTITUTE_SCOPES)).toArray());
    }
    // A single scope is fixed, so the combo is disabled; it still supplies the selected value.
    if(scopeField.getItemCount() == 1)
    {
      scopeField.setEnabled(false);
    }
    
    scopeLabel.setLabelFor(scopeField);

    // extra additional components
    String generateLabel   = getTranslatedString("LABEL_GENERATE_JAVA");
    JCheckBox genbox = new JCheckBox(StringUtils.stripMnemonic(generateLabel));
    genbox.setMnemonic(StringUtils.getMnemonicKeyCode(generateLabel));
    // Generation starts selected; createNode and _createBean read this box whether or not it is
    // shown below.
    genbox.setSelected(true);

    c.add(bnameLabel);
    c.add(bnameField);

    c.add(cnameLabel);
    cpanel = new JPanel();
    cpanel.setLayout(new BoxLayout(cpanel, BoxLayout.X_AXIS));
    cpanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    cpanel.add(cnameField);
    cpanel.add(Box.createHorizontalStrut(12));
    cpanel.add(cButton);
    c.add(cpanel);
    
    c.add(packageLabel);
    bpanel = new JPanel();
    bpanel.setLayout(new BoxLayout(bpanel, BoxLayout.X_AXIS));
    bpanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    bpanel.add(pnameField);
    bpanel.add(Box.createHorizontalStrut(12));
    bpanel.add(bButton);
    c.add(bpanel);
        
    c.add(baseLabel);
    c.add(basePicker);
    c.add(scopeLabel);
    c.add(scopeField);
    // The checkbox is shown only when the allow-non-existent-classes entry passes hasProperty.
    if (hasProperty(uiParams, PROPERTY_ALLOW_NON_EXISTENT_CLASSES))
    {
      JPanel gpanel = new JPanel(new BorderLayout());
      gpanel.add("West", genbox);
      add("South", gpanel);
    }

    // These fields are the shared state read by validation, createNode, initUI, the browse actions
    // and _createBean; _project is captured so the inner actions can pass it to the browser.
    _bname = bnameField;
    _clsname = cnameField;
    _clsbrowse = cButton;
    _packname = pnameField;
    _packbrowse = bButton;
    _base  = basePicker;
    _scope  = scopeField;
    _generate = genbox;
    _project = getProject();
    
  }

  /**
   * Shows the translated Browse label without its mnemonic marker and uses the upper-cased
   * character at pos as the mnemonic; pos must be below the stripped label's length or charAt
   * throws.
   */
  private void setBrowseLabel(JButton btn, int pos)
  {
    String label = StringUtils.stripMnemonic(
                                getTranslatedString("BROWSE_LABEL"));
    int mnemonicKeyCode = Character.toUpperCase(label.charAt(pos));
    btn.setText(label);
    btn.setMnemonic(mnemonicKeyCode);
  }

  private class BrowseClassAction
    extends AbstractAction
  {
    public BrowseClassAction()
    {
      String label = StringUtils.stripMnemonic(
        getTranslatedString("BROWSE_LABEL"));
      int mnemonicKeyCode = Character.toUpperCase(label.charAt(0));

      putValue(NAME, label);
      putValue(MNEMONIC_KEY, IntegerUtils.getInteger(mnemonicKeyCode));
      setEnabled(true);
    }

    public void actionPerformed(ActionEvent e)
    {
      // The chosen qualified name is split, e.g. "java.util.List" fills package "java.util" and
      // class "List". A cancelled or empty result changes nothing, and an unqualified name keeps
      // the current package text.
      String full = ClassPackageBrowserV2.browseClassOrPackage(_clsbrowse, _project, ClassPackageBrowserV2.MODE_CLASS);
      if (full != null && full.length() != 0)
      {
        String[] names = _getPackageClassName(full);
        if (names[0] != null)
          _packname.setText(names[0]);
        if (names[1] != null)
          _clsname.setText(names[1]);
      }
    }
  }
  
  /**
   * Package Browse action: its mnemonic is the label's second character, and a non-empty pick
   * replaces the package field text.
   */
  private class BrowsePackageAction
    extends AbstractAction
  {
    public BrowsePackageAction()
    {
      String label = StringUtils.stripMnemonic(
        getTranslatedString("BROWSE_LABEL"));
      int mnemonicKeyCode = Character.toUpperCase(label.charAt(1));

      putValue(NAME, label);
      putValue(MNEMONIC_KEY, IntegerUtils.getInteger(mnemonicKeyCode));
      setEnabled(true);
    }

    public void actionPerformed(ActionEvent e)
    {
      String pkg = ClassPackageBrowserV2.browseClassOrPackage(_packbrowse, _project, ClassPackageBrowserV2.MODE_PACKAGE);
      if (pkg != null && pkg.length() != 0)
      {
        _packname.setText(pkg);
      }
    }
  }

  /**
   * Creates a panel, points its parent node at the faces-config node and runs the dialog. When it
   * is accepted, the fields are read as in createNode, the class is generated if selected and
   * missing, and the bean is added to fc. Cancel or a generation error returns null.
   */
  private static ManagedBean _createBean(Component parent,
                                         JDevXmlContext context,
                                         FacesConfig fc,
                                         TransactionToken token,
                                         boolean allowNonExistentClasses,
                                         List<String> scopes)
  {
    NewManagedBeanPanel nmbp =
       new NewManagedBeanPanel(context, fc,
                               allowNonExistentClasses, scopes);
    // This parent node is what checkUniqueManagedBeanName names in its duplicate message.
    nmbp.setParentNode(nmbp.getFacesConfigNode());
    if (nmbp.runDialog(parent, nmbp))
    {
      String beanName = nmbp._bname.getText();
      String className = nmbp._clsname.getText();
      String packageName = nmbp._packname.getText();
      String fullName = ("".equals(packageName)) ?
        className : packageName + "." + className;
      String baseName = nmbp._base.getClassName();
      String scope = nmbp._scope.getSelectedItem().toString();

      // A null or blank base name falls back to java.lang.Object before generation.
      if (baseName == null || "".equals(baseName.trim()))
      {
        baseName = "java.lang.Object";
      }

      // generate code if selected
      if (nmbp._generate.isSelected() &&
          !ClassGenerator.exists(fullName, context.getProject()))
      {
        try
        {
          ClassGenerator.generateClass(fullName, baseName,
                                       context.getProject(), false, // overwrite
                                       null,
                                       scope, true, // add mbc
                                       token);
        }
        catch (Exception x)
        {
          MessageDialog.error(parent, x.getLocalizedMessage(), nmbp.getDialogTitle(), null);
          // On a generation error no bean is added to fc.
          return null;
        }
      }

      // Only here does the model change; the bean gets the qualified class name and the selected
      // scope text.
      return fc.createManagedBean(beanName, fullName, scope);
    }
    return null;
  }

  /**
   * Turns a missing child's null text into "", so callers can put it in text fields and split it
   * without null checks.
   */
  private static String _getChildText(Node node, String name)
  {
    String text = FacesConfigDomUtils.getChildText(node, name);
    return (text == null) ? "" : text;
  }

  // sets the text of the named child; a missing child is added in its place
  private static void _setChild(Node node, String ns, String name, String text)
  {
    Node child = FacesConfigDomUtils.getChild(node, name);
    if (child != null)
    {
      child.setTextContent(text);
    }
    else
    {
      // A missing child is created in namespace ns and placed by insertInOrder rather than
      // appended.
      FacesConfigDomUtils.insertInOrder((Element) node,
        (Element) DomUtils.createNode(node, ns, name, text));
    }
  }

  /**
   * Splits at the last dot: "a.b.C" gives {"a.b", "C"}, a name without a dot gives {null, name},
   * and "a." gives {"a", ""}. The input must not be null.
   */
  private static String[] _getPackageClassName(String fullClassName)
  {
    String packageName = null;
    String className = fullClassName;
    int index = fullClassName.lastIndexOf('.');
    if (index != -1)
    {
      packageName = fullClassName.substring(0, index);
      className = fullClassName.substring(index + 1);
    }
    return new String[] {packageName, className};
  }
  
  /**
   * A null fc is replaced by the project's faces-config when one is found. FACES_CONFIG is always
   * present, though possibly null, while SUBSTITUTE_SCOPES is added only for non-null scopes, so
   * initLayout's containsKey test tells whether the caller supplied them.
   */
  private static Map<String, ? extends Object> getUIParams(JDevXmlContext context,
                                                          FacesConfig fc,
                                                          boolean allowNonExistentClasses,
                                                          List<String> scopes)
  {
    HashMap<String, Object> uiParams = new HashMap<String, Object>();
    if (fc == null)
    {
      FacesConfigNode facesConfigNode = FacesConfigManager.findConfigNode(context.getProject());
      if(facesConfigNode != null)
        fc = facesConfigNode.getFacesConfig(context.getProject());
    }
    uiParams.put(FACES_CONFIG, fc);
    uiParams.put(PROPERTY_ALLOW_NON_EXISTENT_CLASSES,
                 allowNonExistentClasses);
    if(scopes != null)
      uiParams.put(SUBSTITUTE_SCOPES, scopes);
    return uiParams;
  }
  
  
  private JCheckBox _generate;
  private JTextField _bname;
  private JTextField _clsname;
  private JButton _clsbrowse;
  private JTextField _packname;
  private JButton _packbrowse;
  private ClassPickerPanel _base;
  private JComboBox _scope;
  
  private Project _project;
  
  /**
   * Keys of the map built by getUIParams.
   */
  private static final String PROPERTY_ALLOW_NON_EXISTENT_CLASSES =
    "allow-non-existent-classes";
  private static final String FACES_CONFIG = 
    "faces-config";
  private static final String SUBSTITUTE_SCOPES =
    "substitute-scopes";
}
