// Stands in for JDeveloper's class oracle.ide.model.Recognizer.
package oracle.ide.model;

public class Recognizer
{
  public Recognizer()
  {
  }

  public static void registerDocumentInfo(Class<?> p0, DocumentInfo p1)
  {
  }
}
