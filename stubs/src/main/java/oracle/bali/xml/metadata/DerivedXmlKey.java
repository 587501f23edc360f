// Stands in for JDeveloper's class oracle.bali.xml.metadata.DerivedXmlKey.
package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

/**
 * Builds the key of a child element from its parent's key.
 */
public class DerivedXmlKey
{
  private DerivedXmlKey()
  {
  }

  /**
   * The key of the child element named childName under the element of
   * parentKey: the parent's path plus the child. A null parent key (or a
   * namespace key) gives the key of a root element. The grammar resolver is
   * not needed for that.
   */
  public static XmlKey createElementKey(Object grammarResolver, XmlKey parentKey, QualifiedName childName)
  {
    List<QualifiedName> path = new ArrayList<QualifiedName>();
    if (parentKey != null)
      path.addAll(parentKey.getElementPath());
    path.add(childName);
    return ImmutableXmlKey.createElementKey(path);
  }
}
