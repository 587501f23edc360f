// Stands in for JDeveloper's class oracle.ide.IdeArgs.
package oracle.ide;

public class IdeArgs
{
  public IdeArgs()
  {
  }

  public boolean getCreateUI()
  {
    return false;
  }
}
