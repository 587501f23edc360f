// Stands in for JDeveloper's class oracle.bali.xml.metadata.ImmutableXmlKey.
package oracle.bali.xml.metadata;

import java.util.List;
import oracle.bali.xml.grammar.QualifiedName;

public class ImmutableXmlKey implements XmlKey
{
  public ImmutableXmlKey()
  {
  }

  public static XmlKey createAttributeKey(QualifiedName p0, QualifiedName p1)
  {
    return null;
  }

  public static ImmutableXmlKey createElementKey(String p0, String p1)
  {
    return null;
  }

  public static ImmutableXmlKey createElementKey(List p0)
  {
    return null;
  }

  public static ImmutableXmlKey createElementKey(QualifiedName p0)
  {
    return null;
  }

  public static XmlKey createNamespaceKey(String p0)
  {
    return null;
  }

  public XmlKey intern()
  {
    return null;
  }

  public QualifiedName getAttributeQName()
  {
    return null;
  }

  public QualifiedName getElementQName()
  {
    return null;
  }

  public String getLocalName()
  {
    return null;
  }

  public String getNamespace()
  {
    return null;
  }

  public short getNodeType()
  {
    return 0;
  }
}
