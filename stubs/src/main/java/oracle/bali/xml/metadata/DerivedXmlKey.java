// Stands in for JDeveloper's class oracle.bali.xml.metadata.DerivedXmlKey.
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

public class DerivedXmlKey
{
  public DerivedXmlKey()
  {
  }

  public static XmlKey createElementKey(Object p0, XmlKey p1, QualifiedName p2)
  {
    return null;
  }
}
