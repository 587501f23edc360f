// Stands in for JDeveloper's class oracle.ide.editor.EditorAddin.
package oracle.ide.editor;

import oracle.ide.util.MenuSpec;

/**
 * An addin that brings an editor: the host runs initialize() at start-up;
 * EditorManager.register ties it to node classes.
 */
public abstract class EditorAddin
{
  public EditorAddin()
  {
  }

  public void initialize()
  {
  }

  /**
   * The Editor subclass to make (it needs a no-argument constructor).
   */
  public abstract Class getEditorClass();

  /**
   * Whether this is the editor opened by default for its node classes.
   */
  public boolean isDefault()
  {
    return false;
  }

  /**
   * Whether a second editor of this kind may be opened on the same node.
   */
  public boolean isDuplicable()
  {
    return true;
  }

  /**
   * How the editor shows in menus, or null.
   */
  public MenuSpec getMenuSpecification()
  {
    return null;
  }
}
