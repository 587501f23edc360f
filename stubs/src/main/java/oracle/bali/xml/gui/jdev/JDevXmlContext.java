// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.JDevXmlContext.
package oracle.bali.xml.gui.jdev;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.status.IssueList;

/**
 * The XmlContext of an IDE document (an XMLSourceNode) in a project: besides
 * the model it keeps the view and GUI factories the node registered, the
 * transaction token of the action in progress, the document's issue list and
 * the component that parents the editor's dialogs.
 */
public class JDevXmlContext extends XmlContext
{
  private final oracle.ide.model.Node _node;
  private final Context _ideContext;
  private final List<XmlViewFactory> _viewFactories = new ArrayList<XmlViewFactory>();
  private final List<JDevXmlGuiFactory> _guiFactories = new ArrayList<JDevXmlGuiFactory>();
  private TransactionToken _token;
  private java.awt.Component _rootComponent;
  private final IssueList _issues = new IssueList();
  private int _validatedVersion = -1;

  public JDevXmlContext(oracle.ide.model.Node node, Context ideContext)
  {
    _node = node;
    _ideContext = ideContext;
  }

  /** The IDE document (the XMLSourceNode) this context is for. */
  public oracle.ide.model.Node getIdeDocument()
  {
    return _node;
  }

  /** The IDE context the context was made in. */
  public Context getIdeContext()
  {
    return _ideContext;
  }

  public Project getProject()
  {
    return _ideContext == null ? null : _ideContext.getProject();
  }

  public synchronized void registerViewFactory(XmlViewFactory factory)
  {
    _viewFactories.add(factory);
  }

  public synchronized List<XmlViewFactory> getViewFactories()
  {
    return new ArrayList<XmlViewFactory>(_viewFactories);
  }

  public synchronized void registerGuiFactory(JDevXmlGuiFactory factory)
  {
    _guiFactories.add(factory);
  }

  public synchronized List<JDevXmlGuiFactory> getGuiFactories()
  {
    return new ArrayList<JDevXmlGuiFactory>(_guiFactories);
  }

  public TransactionToken createTransactionToken()
  {
    return new TransactionToken();
  }

  public synchronized TransactionToken getTransactionToken()
  {
    return _token;
  }

  public synchronized void setTransactionToken(TransactionToken token)
  {
    _token = token;
  }

  /**
   * The issues of the document, found again when the document changed since
   * they were last found.
   */
  public IssueList getIssueList()
  {
    XmlModel model = getModel();
    model.getDocument();
    int version = model.getDocumentVersion();
    synchronized (this)
    {
      if (version == _validatedVersion)
        return _issues;
      _validatedVersion = version;
    }
    model.getXmlMetadataResolver().validateDocument(_issues);
    return _issues;
  }

  public synchronized java.awt.Component getRootDocumentUIComponent()
  {
    return _rootComponent;
  }

  public synchronized void setRootDocumentUIComponent(java.awt.Component component)
  {
    _rootComponent = component;
  }
}
