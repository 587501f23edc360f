// Stands in for JDeveloper's class oracle.ide.controller.ContextMenu.
package oracle.ide.controller;

import java.awt.Container;
import oracle.ide.Context;

public class ContextMenu
{
  public ContextMenu()
  {
  }

  public void add(java.awt.Component p0, float p1)
  {
  }

  public void addContextMenuListener(ContextMenuListener p0)
  {
  }

  public Container getGUI(boolean p0)
  {
    return null;
  }

  public int getIndexOfCommandId(Container p0, int p1)
  {
    return 0;
  }

  public void removeContextMenuListener(ContextMenuListener p0)
  {
  }

  public void show(Context p0)
  {
  }
}
