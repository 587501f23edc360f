// Stands in for JDeveloper's class oracle.jdeveloper.controls.classpick.ClassPickerFactory.
package oracle.jdeveloper.controls.classpick;

import javax.swing.JTextField;
import oracle.ide.Context;

public class ClassPickerFactory
{
  public ClassPickerFactory()
  {
  }

  public static TextFieldAdapter attach(JTextField p0, Context p1, int p2)
  {
    return null;
  }
}
