// Stands in for JDeveloper's class oracle.javatools.parser.java.v2.model.SourceFile.
package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.write.SourceTransaction;

public class SourceFile
{
  public SourceFile()
  {
  }

  public SourceTransaction beginTransaction()
  {
    return null;
  }

  public void setPackageName(String p0)
  {
  }
}
