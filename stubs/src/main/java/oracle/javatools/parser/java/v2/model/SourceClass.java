// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.SourceClass.
package oracle.javatools.parser.java.v2.model;

public class SourceClass
{
  public SourceClass()
  {
  }
}
