// Stands in for JDeveloper's class oracle.xml.parser.v2.XMLElement.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;

/**
 * An element of an XMLDocument. It remembers the start tag it was parsed
 * from, which is written back as it was while its attributes stay unchanged
 * (and gives the order of the attributes when they changed).
 */
public class XMLElement extends ElementNSImpl
{
  private String _sourceStartTag;
  private boolean _attributesChanged;

  protected XMLElement(CoreDocumentImpl doc, String namespace, String qualifiedName)
  {
    super(doc, namespace, qualifiedName);
  }

  /** The start tag of the source text (e.g. {@code <a x="1">} or {@code <a/>}), or null. */
  public String getSourceStartTag()
  {
    return _sourceStartTag;
  }

  public void setSourceStartTag(String tag)
  {
    _sourceStartTag = tag;
    _attributesChanged = false;
  }

  /** Whether the attributes changed since the element was parsed. */
  public boolean isAttributesChanged()
  {
    return _attributesChanged;
  }

  public void setAttributesChanged()
  {
    _attributesChanged = true;
  }
}
