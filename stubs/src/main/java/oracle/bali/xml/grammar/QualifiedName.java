// Stands in for JDeveloper's class oracle.bali.xml.grammar.QualifiedName.
package oracle.bali.xml.grammar;

public class QualifiedName
{
  public QualifiedName()
  {
  }

  public static QualifiedName getQualifiedName(String p0, String p1)
  {
    return null;
  }

  public String getName()
  {
    return null;
  }

  public String getNamespace()
  {
    return null;
  }
}
