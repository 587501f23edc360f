// Stands in for JDeveloper's class oracle.jdeveloper.controls.classpick.ClassPickerFactory.
package oracle.jdeveloper.controls.classpick;

import javax.swing.JTextField;

import oracle.ide.Context;

/**
 * Attaches class/package browsing to text fields.
 */
public class ClassPickerFactory
{
  /** Style bit: offer packages. */
  public static final int PACKAGES = 1;
  /** Style bit: offer classes. */
  public static final int CLASSES = 2;

  private ClassPickerFactory()
  {
  }

  /**
   * Attaches browsing for the context's project; the style's PACKAGES and
   * CLASSES bits say what the field takes (other bits are ignored).
   */
  public static TextFieldAdapter attach(JTextField field, Context context, int style)
  {
    int mode = style & (PACKAGES | CLASSES);
    return new TextFieldAdapter(field, context.getProject(), mode == 0 ? CLASSES : mode);
  }
}
