// Stands in for JDeveloper's class oracle.bali.xml.addin.CheckSyntaxController.
package oracle.bali.xml.addin;

/**
 * Takes the node classes whose documents are checked against their grammar;
 * the stand-in keeps no list of them.
 */
public class CheckSyntaxController
{
  private CheckSyntaxController()
  {
  }

  public static void registerForGrammarValidation(Class<?> nodeClass)
  {
  }
}
