// Stands in for JDeveloper's class oracle.bali.xml.model.metadata.refinfo.RefInfo.
package oracle.bali.xml.model.metadata.refinfo;

import oracle.bali.xml.model.XmlContext;

public class RefInfo
{
  public RefInfo()
  {
  }

  public boolean canGoToDeclaration(XmlContext p0, org.w3c.dom.Node p1)
  {
    return false;
  }

  public void goToDeclaration(XmlContext p0, org.w3c.dom.Node p1)
  {
  }
}
