// Stands in for JDeveloper's class oracle.jdeveloper.jsp.JspConstants.
package oracle.jdeveloper.jsp;

public class JspConstants
{
  public JspConstants()
  {
  }

  public static Class getJspNodeClass()
  {
    return null;
  }
}
