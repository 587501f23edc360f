// Stands in for JDeveloper's class oracle.bali.share.util.ClassLoaderUtils.
package oracle.bali.share.util;

import java.net.URL;

/**
 * Resources and classes through the thread's context class loader, falling
 * back to the loader of this class.
 */
public class ClassLoaderUtils
{
  public static URL getResource(String name)
  {
    URL url = _loader().getResource(name);
    return url != null ? url : ClassLoaderUtils.class.getClassLoader().getResource(name);
  }

  public static Class<?> loadClass(String name) throws ClassNotFoundException
  {
    try
    {
      return Class.forName(name, true, _loader());
    }
    catch (ClassNotFoundException e)
    {
      return Class.forName(name);
    }
  }

  private static ClassLoader _loader()
  {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    return loader != null ? loader : ClassLoaderUtils.class.getClassLoader();
  }
}
