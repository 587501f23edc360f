/*
 * Serves as both the node creator and the node customizer for faces-config elements, with
 * subclasses supplying the fields, the validation and the building of the node. For a new node,
 * createNode records the insert position's container as the parent, rebuilds the layout and shows
 * this panel in a modal OK/Cancel dialog; only when that dialog returns true does the subclass's
 * createNode(Node) build the result. For an existing node, customizeNode rebuilds and fills the
 * panel, then hands it to a FacesConfigCustomizer wizard. When the dialog closes, required checks
 * run before unique checks, and a failure shows an error and keeps the dialog open. The shared
 * _context must be set before any model accessor is used.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.base;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Map;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.model.Project;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;

import org.w3c.dom.Node;

public abstract class AbstractNewPanel extends JPanel implements NodeCreator,
                                                                 NodeCustomizer
{
  public AbstractNewPanel()
  {
    super();
  }

  /**
   * Builds the layout at once, with no UI parameters, by way of the two-argument constructor.
   */
  public AbstractNewPanel(JDevXmlContext context)
  {
    this(context, null);
  }

  /**
   * The context is stored before initLayout runs, so a subclass layout that calls getContext()
   * sees it.
   */
  public AbstractNewPanel(JDevXmlContext context,
                          Map<String,? extends Object> uiParams)
  {
    _context = context;
    initLayout(uiParams);
  }


  /**
   * Rebinds the panel to the given context and fills it from the node before the wizard starts;
   * the wizard shows this panel as its first page and, when finished, passes its node to
   * createNode(Node).
   */
  public boolean customizeNode(XmlContext xmlContext,
                               Node node,
                               XmlKey xmlKey)
  {
    FacesConfigCustomizer fcc = new FacesConfigCustomizer(this);
    _context = (JDevXmlContext) xmlContext;
    // Discards the components from any earlier use so that a repeated call does not stack a second
    // copy of the layout.
    removeAll();
    initLayout(null);

    // push value in the panel before running the wizard.
    initUI(node);

    return fcc.customizeNode(xmlContext, node, xmlKey);
  }

  public boolean isNodeCustomizable(XmlContext xmlContext,
                                    Node node,
                                    XmlKey xmlKey)
  {
    return true;
  }

  /**
   * Without a prototype, a new element is created in the model's document from the key's qualified
   * name, but it is only returned after the subclass builds it; a cancelled dialog returns null
   * and the element is dropped.
   */
  public Node createNode(
    XmlContext context, XmlKey key, DomPosition insertPosition,
    Node prototypeNode)
  {
    Node node;
    if (prototypeNode == null)
    {
      QualifiedName qname = key.getElementQName();
      node = context.getModel().getDocument().createElementNS(
        qname.getNamespace(), qname.getName());
    }
    else
    {
      node = prototypeNode;
    }

    // Both fields must be set before the dialog opens, because the validation run on close reads
    // getParentNode() and getContext().
    _parent = insertPosition.getContainerNode();
    _context = (JDevXmlContext) context;

    // always generate UI need as this panel can be used both in
    // context and tree table.
    removeAll();
    initLayout(null);

    boolean ok = runDialog(_context.getRootDocumentUIComponent(), this);
    if (ok)
    {
      return createNode(node);
    }

    return null;
  }

  protected abstract Node createNode(Node node);

  protected abstract void validateRequiredAttributes(
    PropertyChangeEvent e) throws PropertyVetoException;
  protected abstract void validateUniqueAttributes(
    PropertyChangeEvent e) throws PropertyVetoException;

  protected abstract String getDialogTitle();

  protected void initUI(Node node)
  {
    // child implementation
  }

  /**
   * The default ignores uiParams; a subclass can override this and read Boolean flags from them
   * through hasProperty.
   */
  protected void initLayout(Map<String,? extends Object> uiParams)
  {
    initLayout();
  }

  protected void initLayout()
  {
    // child implementation
  }

  /**
   * Detect if param exist in parameterHashMap and its value is instanceof Boolean
   * @param params
   * @param param
   * @return boolean
   */
  protected boolean hasProperty(Map<String,? extends Object> params,
                                String param)
  {
    // Only a Boolean value counts: Boolean.TRUE gives true, while the String "true", a missing key
    // or a null map all give false.
    if (params == null)
    {
      return false;
    }
    Object ret = params.get(param);
    if (ret instanceof Boolean)
    {
      return ((Boolean) ret).booleanValue();
    }

    return false;
  }

  protected void setParentNode(Node parent)
  {
    _parent = parent;
  }

  protected Node getParentNode()
  {
    return _parent;
  }

  protected String getTranslatedString(String key)
  {
    return FacesConfigEditor.getTranslatedString(key);
  }

  /**
   * Returns the help topic ID associated with this panel.
   * @return the help ID
   */
  protected String getHelpTopicID()
  {
    return null;
  }

  /**
   * A veto from the required checks is rethrown before the unique checks run, so at most one error
   * dialog, owned by anp, is shown per close attempt.
   */
  protected void validateAttributes(AbstractNewPanel anp,
                                    PropertyChangeEvent e) throws PropertyVetoException
  {
    try
    {
      validateRequiredAttributes(e);
    }
    catch (PropertyVetoException pve)
    {
      MessageDialog.error(anp,
                          pve.getLocalizedMessage(),
                          getTranslatedString("ERROR_REQUIRED_MISSING"),
                          null);
      throw pve;
    }
    try
    {
      validateUniqueAttributes(e);
    }
    catch (PropertyVetoException pve)
    {
      MessageDialog.error(anp,
                          pve.getLocalizedMessage(),
                          getTranslatedString("ERROR_NOT_UNIQUE_TITLE"),
                          null);
      throw pve;
    }
  }

  protected boolean runDialog(Component parent, final AbstractNewPanel anp)
  {
    // set flags for the dialog (OK and Cancel buttons)
    int flags = JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL;

    // set the help topic ID for this panel
    String helpTopic = getHelpTopicID();
    // When the subclass supplies no topic, it falls back to the general faces-config help topic,
    // so the Help button is added.
    if (helpTopic == null)
    {
        helpTopic = "f1_sfconfig_main_html";
    }
    if (helpTopic != null)
    {
      // add the Help button
      flags |= JEWTDialog.BUTTON_HELP;
      HelpUtils.setHelpID(anp, helpTopic);
    }

    JEWTDialog dialog = JEWTDialog.createDialog(parent,
                                                getDialogTitle(),
                                                flags);
    // validate the attributes when the dialog is closed; a veto keeps
    // the dialog open.
    dialog.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException
      {
        // Only a change of the "closed" property to TRUE runs the validation; any other property
        // change passes without checks.
        if ("closed".equals(e.getPropertyName()) &&
            Boolean.TRUE.equals(e.getNewValue()))
        {
          validateAttributes(anp, e);
        }
      }
    });
    dialog.setContent(anp);
    return dialog.runDialog();
  }

  protected Project getProject()
  {
    return getContext().getProject();
  }

  protected JDevXmlContext getContext()
  {
    return _context;
  }

  protected FacesConfigMetadataResolver getResolver()
  {
    return (FacesConfigMetadataResolver)
              getContext().getModel().getXmlMetadataResolver();
  }

  /**
   * The document element is read under the model's read lock, and the finally block releases the
   * lock even if the read throws.
   */
  protected Node getFacesConfigNode()
  {
    getContext().getModel().acquireReadLock();
    try
    {
      return getContext().getModel().getDocument().getDocumentElement();
    }
    finally
    {
      getContext().getModel().releaseReadLock();
    }
  }

  /**
   * Does nothing unless the model's resolver is a FacesConfigMetadataResolver. Otherwise the
   * resolver checks whether the value is unique in the grandparent of the stored parent node. If
   * it is not, the translated errorKey pattern is formatted with the value as its first argument
   * and the parent's local name as its second, and a veto carrying the event is thrown.
   */
  protected void checkUnique(String parentName,
                             String name,
                             String value,
                             String errorKey,
                             PropertyChangeEvent e) throws PropertyVetoException
  {
    if ( ! (getContext().getModel().getXmlMetadataResolver() instanceof
                                       FacesConfigMetadataResolver) )
    {
      // only support for the faces config resolver
      return;
    }

    // check if the value is unique in the grandparent of the parent node
    Node node = getParentNode();
    if ( !getResolver().isUniqueInGrandParent(node, parentName, name, value, null))
    {
      String error = getTranslatedString(errorKey);
      FastMessageFormat fmf = new FastMessageFormat(error);
      throw new PropertyVetoException(
        fmf.format(value, node.getLocalName()), e);
    }
  }

  /**
   * Set by createNode from the insert position, or by setParentNode; the uniqueness checks start
   * from this node.
   */
  private Node _parent;
  /**
   * Set by the constructor, createNode or customizeNode; every method that reaches the model goes
   * through it.
   */
  private JDevXmlContext _context;
}
