// Stands in for JDeveloper's class oracle.bali.xml.addin.XMLEditorAddin.
package oracle.bali.xml.addin;

import oracle.ide.model.DocumentInfo;

/**
 * Takes the XML node classes registered with the XML editor; the stand-in
 * keeps nothing of them.
 */
public class XMLEditorAddin
{
  private XMLEditorAddin()
  {
  }

  /**
   * Registers a node class with its file extension and document info.
   */
  public static void register(Class<?> nodeClass, String extension, Object p2, boolean p3, Object p4, boolean p5,
                              DocumentInfo info)
  {
  }
}
