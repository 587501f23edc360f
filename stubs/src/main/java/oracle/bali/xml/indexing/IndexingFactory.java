// Stands in for JDeveloper's class oracle.bali.xml.indexing.IndexingFactory.
package oracle.bali.xml.indexing;

import oracle.bali.xml.grammar.QualifiedName;

/**
 * Says that the value of an element (or of one of its attributes) is indexed
 * under a type, as a declaration or as a reference.
 */
public class IndexingFactory
{
  /** @param attribute null when the element's text is indexed */
  public IndexingFactory(QualifiedName element, QualifiedName attribute, String type, boolean declaration)
  {
    _element = element;
    _attribute = attribute;
    _type = type;
  }

  public QualifiedName getElementQName()
  {
    return _element;
  }

  public QualifiedName getAttributeQName()
  {
    return _attribute;
  }

  public String getType()
  {
    return _type;
  }

  /** One entry of the index: a value of a type, declared or referred to. */
  public static class IndexEntry
  {
    public IndexEntry(String type, String value, boolean declaration)
    {
      _type = type;
      _value = value;
      _declaration = declaration;
    }

    public String getType()
    {
      return _type;
    }

    public String getValue()
    {
      return _value;
    }

    public boolean isDeclaration()
    {
      return _declaration;
    }

    @Override
    public String toString()
    {
      return (_declaration ? "declares " : "refers to ") + _type + " " + _value;
    }

    private final String _type;
    private final String _value;
    private final boolean _declaration;
  }

  private final QualifiedName _element;
  private final QualifiedName _attribute;
  private final String _type;
}
