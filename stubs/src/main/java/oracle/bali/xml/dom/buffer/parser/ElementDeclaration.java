// Stands in for JDeveloper's class oracle.bali.xml.dom.buffer.parser.ElementDeclaration.
package oracle.bali.xml.dom.buffer.parser;

import oracle.bali.xml.dom.buffer.locator.ElementLocator;

/**
 * A tag found by a scan: its name, attributes and place in the source.
 */
public class ElementDeclaration
{
  private final ResolvedName _name;
  private final AttributeDeclarations _attributes;
  private final ElementLocator _locator;
  private final boolean _startTag;

  public ElementDeclaration(ResolvedName name, AttributeDeclarations attributes, ElementLocator locator,
                            boolean startTag)
  {
    _name = name;
    _attributes = attributes;
    _locator = locator;
    _startTag = startTag;
  }

  public ResolvedName getResolvedName()
  {
    return _name;
  }

  public AttributeDeclarations getAttributeDeclarations()
  {
    return _attributes;
  }

  public ElementLocator getElementLocator()
  {
    return _locator;
  }

  /** Whether this is a start tag (or an empty-element tag), not an end tag. */
  public boolean isStartTag()
  {
    return _startTag;
  }
}
