// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.DocumentScannerFactory.
package oracle.bali.xml.dom.buffer;

import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner;

/**
 * Makes the scanner that runs over a document's text before it is parsed;
 * this one makes plain XmlDocumentScanners.
 */
public class DocumentScannerFactory
{
  public DocumentScannerFactory()
  {
  }

  public DocumentScanner createDocumentScanner()
  {
    return new XmlDocumentScanner();
  }
}
