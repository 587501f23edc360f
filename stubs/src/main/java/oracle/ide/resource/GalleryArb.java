// Stands in for JDeveloper's class oracle.ide.resource.GalleryArb.
package oracle.ide.resource;

import java.util.MissingResourceException;

/**
 * Texts of the New gallery.
 */
public class GalleryArb
{
  public static String getString(int index)
  {
    switch (index)
    {
      case 223: // short label of the JSF configuration file gallery item
        return "JSF Page Flow & Configuration (faces-config.xml)";
      case 224: // long label (description) of that item
        return "Creates a JavaServer Faces configuration file (faces-config.xml) for the page flow and the managed beans of the project.";
      default:
        throw new MissingResourceException("No gallery text " + index, GalleryArb.class.getName(), Integer.toString(index));
    }
  }
}
