// Stands in for JDeveloper's class oracle.xml.parser.v2.XMLText.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.TextImpl;

/**
 * A text node of an XMLDocument.
 */
public class XMLText extends TextImpl
{
  protected XMLText(CoreDocumentImpl doc, String data)
  {
    super(doc, data);
  }
}
