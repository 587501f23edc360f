// Stands in for JDeveloper's class oracle.ide.component.NewFilePanel.
package oracle.ide.component;

import java.net.URL;
import javax.swing.JPanel;
import javax.swing.JTextField;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.builder.file.FileBuilderModel;

public class NewFilePanel extends JPanel
{
  public NewFilePanel()
  {
  }

  public JTextField getDirectoryField()
  {
    return null;
  }

  public JTextField getFileField()
  {
    return null;
  }

  public URL getFileURL() throws TraversalException
  {
    return null;
  }

  public void resetURLCache()
  {
  }

  public void setCanOverwriteOpenNodes(boolean p0)
  {
  }

  public void setDirectoryURL(Object p0)
  {
  }

  public void setFileExtension(Object p0)
  {
  }

  public void setFileName(Object p0)
  {
  }

  public void setFileType(String p0)
  {
  }

  public void setInteractiveMode(boolean p0)
  {
  }

  public void setNewFileURLValidator(FileBuilderModel p0)
  {
  }

  public void setSupportsAutoFill(boolean p0)
  {
  }
}
