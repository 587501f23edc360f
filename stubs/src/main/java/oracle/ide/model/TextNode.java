// Stands in for JDeveloper's class oracle.ide.model.TextNode.
package oracle.ide.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;

/**
 * A node whose content is text: the buffer is read from the URL on first use
 * and written back by save(). Every change of the buffer marks the node dirty.
 */
public class TextNode extends Node
{
  private TextBuffer _buffer;
  private boolean _loading;

  public TextNode()
  {
  }

  public TextNode(URL url)
  {
    super(url);
  }

  public synchronized TextBuffer acquireTextBuffer()
  {
    if (_buffer == null)
    {
      _buffer = new TextBuffer();
      _loading = true;
      try
      {
        _buffer.setText(_readText());
      }
      finally
      {
        _loading = false;
      }
      _buffer.addChangeListener(e -> {
        if (!_loading)
          markDirty(true);
      });
    }
    return _buffer;
  }

  /**
   * Empty here, so the buffer stays; JDeveloper counts acquires and may free it after the last
   * release.
   */
  public void releaseTextBuffer()
  {
  }

  public boolean hasEmptyTextBuffer()
  {
    return acquireTextBuffer().getLength() == 0;
  }

  @Override
  protected void saveImpl() throws IOException
  {
    URL url = getURL();
    if (url == null)
      return;
    URLFileSystem.mkdirs(URLFileSystem.getParent(url));
    try (OutputStream out = URLFileSystem.openOutputStream(url))
    {
      out.write(acquireTextBuffer().getText().getBytes(StandardCharsets.UTF_8));
    }
  }

  private String _readText()
  {
    URL url = getURL();
    if (url == null || !URLFileSystem.exists(url))
      return "";
    try (InputStream in = url.openStream())
    {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      in.transferTo(bytes);
      return bytes.toString(StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      return "";
    }
  }
}
