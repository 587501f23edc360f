// Stands in for JDeveloper's class oracle.bali.xml.addin.XMLEditorAddin.
package oracle.bali.xml.addin;

import oracle.ide.model.DocumentInfo;

public class XMLEditorAddin
{
  public XMLEditorAddin()
  {
  }

  public static void register(Class<?> p0, String p1, Object p2, boolean p3, Object p4, boolean p5, DocumentInfo p6)
  {
  }
}
