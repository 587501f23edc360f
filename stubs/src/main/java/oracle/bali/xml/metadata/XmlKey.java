// Stands in for JDeveloper's class oracle.bali.xml.metadata.XmlKey.
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

public interface XmlKey
{
  QualifiedName getAttributeQName();

  QualifiedName getElementQName();

  String getLocalName();

  String getNamespace();

  short getNodeType();
}
