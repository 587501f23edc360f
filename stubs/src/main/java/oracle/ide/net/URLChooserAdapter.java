// Stands in for JDeveloper's class oracle.ide.net.URLChooserAdapter.
package oracle.ide.net;

/**
 * Hears the changes of a URLChooser; override what is needed.
 */
public class URLChooserAdapter
{
  /**
   * The selection of the chooser changed.
   */
  public void listSelectionChanged(URLChooserEvent event)
  {
  }

  /**
   * The user confirmed the selection (double click or OK).
   */
  public void selectionConfirmed(URLChooserEvent event)
  {
  }
}
