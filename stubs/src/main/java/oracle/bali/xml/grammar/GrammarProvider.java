// Stands in for JDeveloper's class oracle.bali.xml.grammar.GrammarProvider.
package oracle.bali.xml.grammar;

import java.util.List;

/**
 * Gives the element declarations of a document's grammar.
 */
public interface GrammarProvider
{
  /**
   * The top-level declaration of that name; failing that, any declaration of
   * that name in the grammar; null if there is none.
   */
  ElementDef getElementDef(QualifiedName name);

  /**
   * The declaration at the end of a path of element names (root first), walked
   * down the content models; falls back to {@link #getElementDef(QualifiedName)}
   * of the last name.
   */
  default ElementDef getElementDef(List<QualifiedName> path)
  {
    if (path == null || path.isEmpty())
      return null;
    ElementDef def = getElementDef(path.get(0));
    for (int i = 1; i < path.size() && def != null; i++)
      def = def.getElementDefByName(path.get(i).getName());
    return def != null ? def : getElementDef(path.get(path.size() - 1));
  }
}
