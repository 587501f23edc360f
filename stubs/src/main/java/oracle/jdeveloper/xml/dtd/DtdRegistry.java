// Stands in for JDeveloper's class oracle.jdeveloper.xml.dtd.DtdRegistry.
package oracle.jdeveloper.xml.dtd;

import java.io.IOException;
import java.net.URL;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;

public class DtdRegistry
{
  public DtdRegistry()
  {
  }

  public static DtdGrammar getGrammarDefinition(String p0, String p1, String p2) throws IOException
  {
    return null;
  }

  public static void registerPublicId(String p0, String p1)
  {
  }

  public static void registerSystemId(String p0, URL p1, boolean p2, boolean p3)
  {
  }
}
