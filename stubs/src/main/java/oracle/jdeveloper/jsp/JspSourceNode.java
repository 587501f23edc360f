// Stands in for JDeveloper's class oracle.jdeveloper.jsp.JspSourceNode.
package oracle.jdeveloper.jsp;

import java.net.URL;

import oracle.ide.model.TextNode;

/**
 * The node of a .jsp or .jspx file: its text, loaded from and saved to its URL.
 */
public class JspSourceNode extends TextNode
{
  public JspSourceNode()
  {
  }

  public JspSourceNode(URL url)
  {
    super(url);
  }
}
