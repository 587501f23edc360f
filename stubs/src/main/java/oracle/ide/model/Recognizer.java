// Stands in for JDeveloper's class oracle.ide.model.Recognizer.
package oracle.ide.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the DocumentInfo registered for each node class.
 */
public class Recognizer
{
  private static final Map<Class<?>, DocumentInfo> _infos = new ConcurrentHashMap<Class<?>, DocumentInfo>();

  public static void registerDocumentInfo(Class<?> nodeClass, DocumentInfo info)
  {
    _infos.put(nodeClass, info);
  }

  public static DocumentInfo getDocumentInfo(Class<?> nodeClass)
  {
    return _infos.get(nodeClass);
  }
}
