// Stands in for JDeveloper's class oracle.ide.util.Assert.
package oracle.ide.util;

/**
 * Debug output of the IDE.
 */
public class Assert
{
  public static void println(String message)
  {
    System.err.println(message);
  }
}
