// Stands in for JDeveloper's class oracle.ide.xml.XMLRecognizer.
package oracle.ide.xml;

public class XMLRecognizer
{
  public XMLRecognizer()
  {
  }

  public static void mapDoctypeToClass(String p0, String p1, Class<?> p2)
  {
  }

  public static void mapNamespaceElemToClass(String p0, String p1, Class<?> p2)
  {
  }
}
