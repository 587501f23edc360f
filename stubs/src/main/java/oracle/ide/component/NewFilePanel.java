// Stands in for JDeveloper's class oracle.ide.component.NewFilePanel.
package oracle.ide.component;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.builder.file.FileBuilderModel;

/**
 * Asks for the name and folder of a new file. getFileURL() checks the input
 * (and asks the builder model set as validator) and gives the file's URL.
 */
public class NewFilePanel extends JPanel
{
  private final JTextField _fileField = new JTextField(30);
  private final JTextField _directoryField = new JTextField(30);
  private final JLabel _typeLabel = new JLabel();
  private String _extension = "";
  private FileBuilderModel _validator;
  private boolean _canOverwriteOpenNodes;
  private boolean _autoFill = true;

  public NewFilePanel()
  {
    super(new GridBagLayout());
    JLabel fileLabel = new JLabel("File Name:");
    JLabel dirLabel = new JLabel("Directory:");
    fileLabel.setDisplayedMnemonic('N');
    fileLabel.setLabelFor(_fileField);
    dirLabel.setDisplayedMnemonic('D');
    dirLabel.setLabelFor(_directoryField);
    JButton browse = new JButton("Browse...");
    browse.setMnemonic('B');
    browse.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser(_directoryField.getText().trim());
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        _directoryField.setText(chooser.getSelectedFile().getPath());
    });
    Insets in = new Insets(3, 3, 3, 3);
    add(_typeLabel, new GridBagConstraints(0, 0, 3, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
    add(fileLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
    add(_fileField, new GridBagConstraints(1, 1, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in, 0, 0));
    add(dirLabel, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
    add(_directoryField, new GridBagConstraints(1, 2, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in, 0, 0));
    add(browse, new GridBagConstraints(2, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
  }

  public JTextField getDirectoryField()
  {
    return _directoryField;
  }

  public JTextField getFileField()
  {
    return _fileField;
  }

  /**
   * The URL of the new file: the directory plus the name (with the file
   * extension added when the name has none).
   * @throws TraversalException when a field is empty or the name is not a
   * plain file name, or when the validator refuses the URL
   */
  public URL getFileURL() throws TraversalException
  {
    String name = _fileField.getText().trim();
    String dir = _directoryField.getText().trim();
    if (name.isEmpty())
      throw new TraversalException("Enter a file name.");
    if (name.contains("/") || name.contains("\\") || name.equals(".") || name.equals(".."))
      throw new TraversalException("\"" + name + "\" is not a valid file name.");
    if (dir.isEmpty())
      throw new TraversalException("Enter a directory.");
    if (!_extension.isEmpty() && name.indexOf('.') < 0)
      name += _extension;
    URL url = URLFactory.newURL(URLFactory.newDirURL(new File(dir).getAbsolutePath()), name);
    if (_validator != null)
      _validator.validateNewFileURL(url, _canOverwriteOpenNodes);
    return url;
  }

  /**
   * Nothing is cached here: each getFileURL() reads the fields.
   */
  public void resetURLCache()
  {
  }

  /**
   * Whether a file open (with a node) but not yet on disk may be chosen.
   */
  public void setCanOverwriteOpenNodes(boolean canOverwrite)
  {
    _canOverwriteOpenNodes = canOverwrite;
  }

  public void setDirectoryURL(URL directory)
  {
    File file = directory == null ? null : URLFileSystem.toFile(directory);
    _directoryField.setText(file == null ? "" : file.getPath());
  }

  public void setFileExtension(String extension)
  {
    _extension = extension == null ? "" : extension;
  }

  public void setFileName(String name)
  {
    _fileField.setText(name == null ? "" : name);
  }

  public void setFileType(String type)
  {
    _typeLabel.setText(type == null ? "" : type);
  }

  /**
   * Interactive mode on or off (this panel shows no dialogs of its own).
   */
  public void setInteractiveMode(boolean interactive)
  {
  }

  public void setNewFileURLValidator(FileBuilderModel validator)
  {
    _validator = validator;
  }

  /**
   * Whether the name may be filled in from the directory (kept, not used).
   */
  public void setSupportsAutoFill(boolean autoFill)
  {
    _autoFill = autoFill;
  }
}
