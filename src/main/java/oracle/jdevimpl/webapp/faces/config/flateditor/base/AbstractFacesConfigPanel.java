package oracle.jdevimpl.webapp.faces.config.flateditor.base;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.ide.model.Project;
import oracle.javatools.ui.TransparentPanel;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

import org.w3c.dom.Node;

/**
 * Abstract class for implementing the panels for a Faces Configuration Editors
 * (such as the Flat Faces Configuration Editor or Inline Faces Configuration
 * Editor).
 */
public abstract class AbstractFacesConfigPanel extends TransparentPanel
{
  /**
   * Opacity is not decided per panel; every panel follows the editor-wide setting.
   */
  public AbstractFacesConfigPanel(FacesConfigEditor editor)
  {
    super();
    _editor = editor;
    setOpaque(FacesConfigEditor.isOpaque());
  }

  /**
   * Returns the help topic ID associated with this panel.
   * @return the help ID
   */
  public String getHelpTopicID()
  {
    // The default is no help topic; subclasses that have one override this.
    return null;
  }

  /**
   * Returns the XML model behind the faces config, or null if the faces
   * config is not backed by an editable model.
   */
  protected XmlModel getModel()
  {
    // Only a ReadWriteFacesConfigImpl exposes an XML model. Any other faces config yields null, so
    // callers must check for null first, as updateModelSelection does.
    return
      (getFacesConfig() instanceof ReadWriteFacesConfigImpl ?
       ((ReadWriteFacesConfigImpl) getFacesConfig()).getModel() : null);
  }

  /**
   * Returns the Faces Configuration Editor associated with this panel.
   *
   * @return the FacesConfigEditor
   */
  protected FacesConfigEditor getFacesConfigEditor()
  {
    return _editor;
  }

  /**
   * Returns the FacesConfig associated with the archive currently being edited
   * in the editor.
   *
   * @return the FacesConfig model object
   */
  protected FacesConfig getFacesConfig()
  {
    return getFacesConfigEditor().getFacesConfig();
  }

  /**
   * Returns the Project associated with the archive from which the Faces
   * Configuration being editing is associated.
   *
   * @return the Project
   */
  protected Project getProject()
  {
    return getFacesConfigEditor().getProject();
  }

  /**
   * Returns the string translated from the specified key.
   *
   * @param resourceKey the key
   * @return the string in the default language
   */
  protected String getTranslatedString(String resourceKey)
  {
    return FacesConfigEditor.getTranslatedString(resourceKey);
  }

  protected boolean isFacesConfigValid()
  {
    return getFacesConfigEditor().isFacesConfigValid();
  }

  /**
   * Returns the transaction name associated with a change to the document.
   *
   * @param changeName the change name
   * @return the transaction name
   */
  protected String getTransactionName(String changeName)
  {
    // The translated prefix and the change name are joined directly, with no separator added here.
    return getTranslatedString("TRANS_CHANGE_PREFIX")+changeName;
  }


  /**
   * Handle a faces-config model change.
   *
   * @param event the faces-config event
   */
  public abstract void facesConfigChanged(FacesConfigEvent event);

  /**
   * Handle a node selection change.
   *
   * @param event the selection event
   */
  public abstract boolean  handleNodeSelectionChanged(XmlModelEvent event,
                                                      Node contextNode);

  /**
   * Notification that this panel has been shown by the editor.  This is an
   * opportunity for the panel to perform any extra tasks for when it is shown.
   */
  public abstract void panelShown();

  /**
   * Notification that this panel has been hidden by the editor.  This is an
   * opportunity for the panel to perform any extra tasks for when it is
   * hidden.
   */
  public abstract void panelHidden();

  /**
   * The default is no parent. With a null node, updateModelSelection then clears the selection and
   * puts the cursor at the start of the document element.
   */
  protected Node getParentNode()
  {
    return null;
  }

  /**
   * Takes a transaction and commits or rollbacks depends on the result flag.
   *
   * @param result indicates if the application was success or failed
   * @param config the model used in the current editor
   */
  protected void completeTransaction(boolean result,
                                     FacesConfig config)
  {
    // A config that throws UnsupportedOperationException from commit or rollback is treated as
    // having nothing to complete. The exception goes no further.
    try
    {
      if ( result )
      {
        config.commitTransaction();
      }
      else
      {
        config.rollbackTransaction();
      }
    }
    catch ( UnsupportedOperationException usex )
    {
    }
  }

  /**
   * Helper utility to update the model's selection with a node representing
   * the primary selection.
   *
   * @param node the new selection or null to select/activate the parent node
   */
  protected void updateModelSelection(Node node)
  {
    if (null == getModel())
    {
      // if there is no model, we cannot access Oracle XML
      return;
    }

    try
    {
      // The selection and cursor updates run in one named model transaction, so they are committed
      // or rolled back together.
      getModel().startTransaction(
        getTranslatedString("TRANS_CHANGE_SELECTION"));
      if (null == node)
      {
        Node parentNode = getParentNode();

        // A parent that is no longer attached to the document is not selected. The else branch is
        // used instead.
        if ((null != parentNode) &&
            DomUtils.isInDocumentHierarchy(parentNode))
        {
          // always leave something active
          getModel().getSelection().set(parentNode);
          getModel().getSelection().setCursorLocation(
            DomPositionFactory.createDomPosition(parentNode, 0));
        }
        else
        {
          // Without a usable parent the selection is emptied. The cursor is still placed at the
          // start of the root element, so it never points at a missing node.
          getModel().getSelection().clear();
          getModel().getSelection().setCursorLocation(
            DomPositionFactory.createDomPosition(
              getModel().getDocument().getDocumentElement(), 0));
        }
      }
      else
      {
        // A node outside the document hierarchy is ignored. The transaction is still committed,
        // with no change made.
        if (DomUtils.isInDocumentHierarchy(node))
        {
          getModel().getSelection().set(node);
          getModel().getSelection().setCursorLocation(
            DomPositionFactory.createDomPosition(node, 0));
        }
      }

      // end txn
      getModel().commitTransaction();
    }
    catch ( XmlCommitException xce )
    {
      // Any failure rolls back the open transaction, and the exception is not passed on to the
      // caller.
      getModel().rollbackTransaction();
    }
    catch (Exception ex)
    {
      getModel().rollbackTransaction();
    }
  }

  private FacesConfigEditor _editor;
}
