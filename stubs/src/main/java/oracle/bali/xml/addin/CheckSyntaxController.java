// Stands in for JDeveloper's class oracle.bali.xml.addin.CheckSyntaxController.
package oracle.bali.xml.addin;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the node classes whose documents are checked against their grammar.
 */
public class CheckSyntaxController
{
  private static final Set<Class<?>> _GRAMMAR_VALIDATED = new CopyOnWriteArraySet<Class<?>>();

  private CheckSyntaxController()
  {
  }

  public static void registerForGrammarValidation(Class<?> nodeClass)
  {
    _GRAMMAR_VALIDATED.add(nodeClass);
  }

  /** Whether nodes of the class (or a superclass) were registered. */
  public static boolean isRegisteredForGrammarValidation(Class<?> nodeClass)
  {
    for (Class<?> c : _GRAMMAR_VALIDATED)
    {
      if (c.isAssignableFrom(nodeClass))
        return true;
    }
    return false;
  }
}
