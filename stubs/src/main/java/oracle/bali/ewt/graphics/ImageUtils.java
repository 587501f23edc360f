// Stands in for JDeveloper's class oracle.bali.ewt.graphics.ImageUtils.
package oracle.bali.ewt.graphics;

import java.awt.Image;

public class ImageUtils
{
  public ImageUtils()
  {
  }

  public static Image getImageResource(Class<?> p0, String p1)
  {
    return null;
  }
}
