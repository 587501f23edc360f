// Stands in for JDeveloper's class oracle.bali.xml.model.metadata.refinfo.uri.HTMLRootURIInfo.
package oracle.bali.xml.model.metadata.refinfo.uri;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.validator.ValidationException;

public class HTMLRootURIInfo
{
  public HTMLRootURIInfo()
  {
  }

  public HTMLRootURIInfo(int p0)
  {
  }

  public String getURI(org.w3c.dom.Node p0)
  {
    return null;
  }

  public void validate(XmlContext p0, org.w3c.dom.Node p1) throws ValidationException
  {
  }
}
