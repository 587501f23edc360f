// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner.
package oracle.bali.xml.dom.buffer.parser;

import oracle.bali.xml.dom.buffer.locator.LocatorManager;

public class XmlDocumentScanner implements DocumentScanner
{
  public XmlDocumentScanner()
  {
  }

  protected void addBuiltInNamespaceDeclarations(NamespaceDeclarations p0)
  {
  }

  protected void cleanupScannerState()
  {
  }

  public LocatorManager getManager()
  {
    return null;
  }

  protected void initializeScannerState()
  {
  }

  protected void postProcessElement(ResolvedName p0, ElementDeclaration p1, NamespaceDeclarations p2)
  {
  }
}
