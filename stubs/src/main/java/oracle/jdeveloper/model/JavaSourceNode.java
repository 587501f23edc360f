// Stands in for JDeveloper's class oracle.jdeveloper.model.JavaSourceNode.
package oracle.jdeveloper.model;

import java.net.URL;

/**
 * The node of a .java file: its text, loaded from and saved to its URL.
 */
public class JavaSourceNode extends oracle.ide.model.TextNode
{
  public JavaSourceNode()
  {
  }

  public JavaSourceNode(URL url)
  {
    super(url);
  }
}
