// Stands in for JDeveloper's class oracle.ide.IdeArgs.
package oracle.ide;

/**
 * The arguments the IDE was started with.
 */
public class IdeArgs
{
  private boolean _createUI;

  public boolean getCreateUI()
  {
    return _createUI;
  }

  public void setCreateUI(boolean createUI)
  {
    _createUI = createUI;
  }
}
