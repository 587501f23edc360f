// Stands in for JDeveloper's class oracle.bali.xml.addin.XMLEditorAddin.
package oracle.bali.xml.addin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.ide.model.DocumentInfo;

/**
 * Keeps the XML node classes registered with the XML editor: per class its
 * file extension and document info.
 */
public class XMLEditorAddin
{
  private static final Map<Class<?>, String> _EXTENSIONS = new ConcurrentHashMap<Class<?>, String>();
  private static final Map<Class<?>, DocumentInfo> _INFOS = new ConcurrentHashMap<Class<?>, DocumentInfo>();

  private XMLEditorAddin()
  {
  }

  /**
   * Registers a node class with its file extension and document info; the
   * other arguments (callers pass null and false) are not used here.
   */
  public static void register(Class<?> nodeClass, String extension, Object p2, boolean p3, Object p4, boolean p5,
                              DocumentInfo info)
  {
    if (extension != null)
      _EXTENSIONS.put(nodeClass, extension);
    if (info != null)
      _INFOS.put(nodeClass, info);
  }

  public static boolean isRegistered(Class<?> nodeClass)
  {
    return _EXTENSIONS.containsKey(nodeClass) || _INFOS.containsKey(nodeClass);
  }

  public static String getExtension(Class<?> nodeClass)
  {
    return _EXTENSIONS.get(nodeClass);
  }

  public static DocumentInfo getDocumentInfo(Class<?> nodeClass)
  {
    return _INFOS.get(nodeClass);
  }
}
