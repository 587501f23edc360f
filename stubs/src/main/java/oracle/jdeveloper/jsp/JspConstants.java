// Stands in for JDeveloper's class oracle.jdeveloper.jsp.JspConstants.
package oracle.jdeveloper.jsp;

/**
 * JSP node types.
 */
public class JspConstants
{
  private JspConstants()
  {
  }

  /** The node class of .jsp and .jspx files. */
  public static Class getJspNodeClass()
  {
    return JspSourceNode.class;
  }
}
