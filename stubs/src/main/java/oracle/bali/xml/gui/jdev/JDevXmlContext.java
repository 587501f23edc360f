// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.JDevXmlContext.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.model.event.XmlContextLifecycleListener;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.model.Project;
import oracle.javatools.status.IssueList;

public class JDevXmlContext extends XmlContext
{
  public JDevXmlContext()
  {
  }

  public void addLifecycleListener(XmlContextLifecycleListener p0)
  {
  }

  public TransactionToken createTransactionToken()
  {
    return null;
  }

  public GrammarProvider getGrammarProvider()
  {
    return null;
  }

  public Object getGrammarResolver()
  {
    return null;
  }

  public oracle.ide.model.Node getIdeDocument()
  {
    return null;
  }

  public IssueList getIssueList()
  {
    return null;
  }

  public XmlModel getModel()
  {
    return null;
  }

  public Project getProject()
  {
    return null;
  }

  public java.awt.Component getRootDocumentUIComponent()
  {
    return null;
  }

  public TransactionToken getTransactionToken()
  {
    return null;
  }

  public void registerGuiFactory(JDevXmlGuiFactory p0)
  {
  }

  public void registerViewFactory(XmlViewFactory p0)
  {
  }

  public void setTransactionToken(TransactionToken p0)
  {
  }
}
