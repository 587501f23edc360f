// Stands in for JDeveloper's class oracle.bali.xml.model.XmlModel.
package oracle.bali.xml.model;

import java.util.logging.Logger;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.whitespace.WhitespaceHandler;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import org.w3c.dom.Document;

public class XmlModel extends AbstractModel
{
  public XmlModel()
  {
  }

  public XmlModel(MetadataProvider p0)
  {
  }

  public void acquireReadLock()
  {
  }

  public void addModelListener(XmlModelListener p0)
  {
  }

  public void commitTransaction() throws XmlCommitException
  {
  }

  public void commitTransaction(boolean p0) throws XmlCommitException
  {
  }

  protected java.util.ResourceBundle createBundle()
  {
    return null;
  }

  protected java.util.ResourceBundle createBundle(String p0)
  {
    return null;
  }

  protected XmlMetadataResolver createMetadataResolver(MetadataProvider provider)
  {
    return null;
  }

  protected WhitespaceHandler createWhitespaceHandler()
  {
    return null;
  }

  public DomPosition findValidInsertionPosition(XmlKey p0, org.w3c.dom.Node p1, DomPosition p2, XmlKey p3)
  {
    return null;
  }

  public JDevXmlContext getContext()
  {
    return null;
  }

  public Document getDocument()
  {
    return null;
  }

  public Logger getLogger()
  {
    return null;
  }

  public XmlKey getNodeXmlKey(org.w3c.dom.Node p0)
  {
    return null;
  }

  public Selection getSelection()
  {
    return null;
  }

  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return null;
  }

  public boolean isReadOnly()
  {
    return false;
  }

  public void releaseReadLock()
  {
  }

  public void removeModelListener(XmlModelListener p0)
  {
  }

  public void rollbackTransaction()
  {
  }

  public void startTransaction(String p0)
  {
  }

  public void startTransaction(TransactionOptions p0)
  {
  }
}
