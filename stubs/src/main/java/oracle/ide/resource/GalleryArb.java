// Stands in for JDeveloper's class oracle.ide.resource.GalleryArb.
package oracle.ide.resource;

public class GalleryArb
{
  public GalleryArb()
  {
  }

  public static String getString(int p0)
  {
    return null;
  }
}
