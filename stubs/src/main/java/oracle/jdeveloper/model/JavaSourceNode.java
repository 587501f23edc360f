// Stands in for JDeveloper's class oracle.jdeveloper.model.JavaSourceNode.
package oracle.jdeveloper.model;

import oracle.javatools.buffer.TextBuffer;

public class JavaSourceNode extends oracle.ide.model.TextNode
{
  public JavaSourceNode()
  {
  }

}
