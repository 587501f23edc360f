// Stands in for JDeveloper's class oracle.bali.xml.model.view.CategorizedView.
package oracle.bali.xml.model.view;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;
import org.w3c.dom.Document;

public class CategorizedView extends XmlView
{
  public CategorizedView()
  {
  }

  public XmlModel getBaseModel()
  {
    return null;
  }

  public Document getDocument()
  {
    return null;
  }

  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return null;
  }

  public boolean isCategoryNodeKey(XmlKey p0)
  {
    return false;
  }
}
