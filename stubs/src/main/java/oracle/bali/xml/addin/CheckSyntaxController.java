// Stands in for JDeveloper's class oracle.bali.xml.addin.CheckSyntaxController.
package oracle.bali.xml.addin;

public class CheckSyntaxController
{
  public CheckSyntaxController()
  {
  }

  public static void registerForGrammarValidation(Class<?> p0)
  {
  }
}
