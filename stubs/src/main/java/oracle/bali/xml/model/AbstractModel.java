// Stands in for JDeveloper's class oracle.bali.xml.model.AbstractModel.
package oracle.bali.xml.model;

import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * What a metadata resolver can ask of the model it serves: an XmlModel, or an
 * XmlView of one (whose base model is the XmlModel).
 */
public abstract class AbstractModel
{
  protected AbstractModel()
  {
  }

  /** The XmlModel that holds the document (the model itself for an XmlModel). */
  public abstract XmlModel getBaseModel();

  public abstract XmlContext getContext();

  public abstract Document getDocument();

  public abstract Selection getSelection();

  public abstract XmlMetadataResolver getXmlMetadataResolver();

  public abstract XmlKey getNodeXmlKey(Node node);

  public abstract void addModelListener(XmlModelListener listener);

  public abstract void removeModelListener(XmlModelListener listener);
}
