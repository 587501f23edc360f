// Stands in for JDeveloper's class oracle.javatools.buffer.TextBuffer.
package oracle.javatools.buffer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

/**
 * The text of a document. Listeners hear of every change.
 */
public class TextBuffer
{
  private final StringBuilder _text = new StringBuilder();
  private final List<ChangeListener> _listeners = new CopyOnWriteArrayList<ChangeListener>();

  public synchronized String getText()
  {
    return _text.toString();
  }

  public synchronized int getLength()
  {
    return _text.length();
  }

  public void setText(String text)
  {
    synchronized (this)
    {
      _text.setLength(0);
      _text.append(text);
    }
    _fireChanged();
  }

  public void insert(int offset, char[] chars)
  {
    synchronized (this)
    {
      _text.insert(offset, chars);
    }
    _fireChanged();
  }

  public void remove(int offset, int count)
  {
    synchronized (this)
    {
      _text.delete(offset, offset + count);
    }
    _fireChanged();
  }

  /**
   * Removes the text from the offset to the end; undoing the edit puts it back.
   */
  public UndoableEdit removeToEnd(final int offset)
  {
    final String removed;
    synchronized (this)
    {
      removed = _text.substring(offset);
    }
    remove(offset, removed.length());
    return new AbstractUndoableEdit()
    {
      @Override
      public void undo()
      {
        super.undo();
        insert(offset, removed.toCharArray());
      }

      @Override
      public void redo()
      {
        super.redo();
        remove(offset, removed.length());
      }
    };
  }

  public void addChangeListener(ChangeListener listener)
  {
    _listeners.add(listener);
  }

  public void removeChangeListener(ChangeListener listener)
  {
    _listeners.remove(listener);
  }

  private void _fireChanged()
  {
    ChangeEvent e = new ChangeEvent(this);
    for (ChangeListener l : _listeners)
      l.stateChanged(e);
  }
}
