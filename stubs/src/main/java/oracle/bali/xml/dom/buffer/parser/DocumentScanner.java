// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.DocumentScanner.
package oracle.bali.xml.dom.buffer.parser;

import java.util.List;

/**
 * Runs over a document's source text before it is parsed into a DOM.
 */
public interface DocumentScanner
{
  /**
   * Scans the text and returns the declarations of its start tags in
   * document order (the order of the DOM's elements).
   */
  List<ElementDeclaration> scan(String text);

  /** The XML declaration of the last text scanned, or null. */
  String getXmlDeclarationText();

  /** The DOCTYPE declaration of the last text scanned, or null. */
  String getDoctypeText();
}
