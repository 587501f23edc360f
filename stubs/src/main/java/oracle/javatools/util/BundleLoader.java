// Stands in for JDeveloper's class oracle.javatools.util.BundleLoader.
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Loads resource bundles for the default locale through a class loader.
 */
public class BundleLoader
{
  public static ResourceBundle getBundle(String name, ClassLoader loader)
  {
    return ResourceBundle.getBundle(name, Locale.getDefault(), loader);
  }
}
