// Stands in for JDeveloper's class oracle.jdeveloper.controls.classpick.TextFieldAdapter.
package oracle.jdeveloper.controls.classpick;

public class TextFieldAdapter
{
  public TextFieldAdapter()
  {
  }

  public void setFilter(Filter p0)
  {
  }
}
