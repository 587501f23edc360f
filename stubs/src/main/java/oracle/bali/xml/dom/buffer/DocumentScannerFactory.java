// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.DocumentScannerFactory.
package oracle.bali.xml.dom.buffer;

import oracle.bali.xml.dom.buffer.parser.DocumentScanner;

public class DocumentScannerFactory
{
  public DocumentScannerFactory()
  {
  }

  public DocumentScanner createDocumentScanner()
  {
    return null;
  }
}
