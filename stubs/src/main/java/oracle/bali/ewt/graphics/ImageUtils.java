// Stands in for JDeveloper's class oracle.bali.ewt.graphics.ImageUtils.
package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Image loading.
 */
public class ImageUtils
{
  private ImageUtils()
  {
  }

  /**
   * Loads the image resource at the path (absolute, or relative to the
   * class's package); a missing resource gives a blank 16x16 image.
   */
  public static Image getImageResource(Class<?> cls, String path)
  {
    URL url = path == null ? null : cls.getResource(path);
    if (url == null)
      return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    return new ImageIcon(url).getImage();
  }
}
