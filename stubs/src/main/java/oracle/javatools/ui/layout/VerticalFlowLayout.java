// Stands in for JDeveloper's class oracle.javatools.ui.layout.VerticalFlowLayout.
package oracle.javatools.ui.layout;

import java.awt.FlowLayout;

public class VerticalFlowLayout extends FlowLayout
{
  public VerticalFlowLayout()
  {
  }
}
