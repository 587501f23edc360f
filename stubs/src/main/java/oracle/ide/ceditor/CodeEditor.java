// Stands in for JDeveloper's class oracle.ide.ceditor.CodeEditor.
package oracle.ide.ceditor;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.editor.Editor;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;

/**
 * The plain text editor: a JTextArea on the text buffer of a TextNode. Typing
 * goes into the buffer; buffer changes made elsewhere show in the area.
 */
public class CodeEditor extends Editor
{
  private final JTextArea _area = new JTextArea();
  private final JScrollPane _gui = new JScrollPane(_area);
  private TextBuffer _buffer;
  private boolean _syncing;
  private final ChangeListener _bufferListener = e -> SwingUtilities.invokeLater(this::_showBuffer);

  public CodeEditor()
  {
    _area.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
    _area.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        _toBuffer();
      }

      public void removeUpdate(DocumentEvent e)
      {
        _toBuffer();
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
  }

  @Override
  public void open()
  {
    Node node = getContext() == null ? null : getContext().getNode();
    _area.setEditable(node instanceof TextNode && !node.isReadOnly());
    if (node instanceof TextNode)
    {
      _buffer = ((TextNode) node).acquireTextBuffer();
      _buffer.addChangeListener(_bufferListener);
    }
    _showBuffer();
  }

  @Override
  public void close()
  {
    if (_buffer != null)
      _buffer.removeChangeListener(_bufferListener);
    _buffer = null;
  }

  @Override
  public Component getGUI()
  {
    return _gui;
  }

  private void _showBuffer()
  {
    String text = _buffer == null ? "" : _buffer.getText();
    if (!text.equals(_area.getText()))
    {
      _syncing = true;
      try
      {
        _area.setText(text);
        _area.setCaretPosition(0);
      }
      finally
      {
        _syncing = false;
      }
    }
  }

  private void _toBuffer()
  {
    if (!_syncing && _buffer != null && !_area.getText().equals(_buffer.getText()))
      _buffer.setText(_area.getText());
  }
}
