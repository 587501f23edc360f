// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.DocumentScanner.
package oracle.bali.xml.dom.buffer.parser;

public interface DocumentScanner
{
}
