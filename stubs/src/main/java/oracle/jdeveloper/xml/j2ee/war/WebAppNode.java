// Stands in for JDeveloper's class oracle.jdeveloper.xml.j2ee.war.WebAppNode.
package oracle.jdeveloper.xml.j2ee.war;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

import org.w3c.dom.Document;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The node of a project's WEB-INF/web.xml. getWebApp() parses the text
 * buffer into a DOM (kept while the text is unchanged); commit() writes the
 * DOM back into the buffer, saves the file and tells the observers.
 */
public class WebAppNode extends TextNode
{
  private WebApp _webApp;
  private String _parsedText;

  public WebAppNode()
  {
  }

  /**
   * The node of the project's public_html/WEB-INF/web.xml, or null when the
   * project has none.
   */
  public static WebAppNode findInElement(Project project)
  {
    if (project == null)
      return null;
    URL url = J2eeSettings.getInstance(project).getWebXmlURL();
    if (!URLFileSystem.exists(url))
      return null;
    try
    {
      return (WebAppNode) NodeFactory.findOrCreate(WebAppNode.class, url);
    }
    catch (IllegalAccessException | InstantiationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public synchronized WebApp getWebApp() throws IOException
  {
    String text = acquireTextBuffer().getText();
    if (_webApp == null || !text.equals(_parsedText))
    {
      try
      {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // expanded at once: the DOM is read from several threads
        factory.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        InputSource source = new InputSource(new StringReader(text));
        source.setSystemId(getURL().toExternalForm());
        _webApp = new WebApp(builder.parse(source));
        _parsedText = text;
      }
      catch (SAXException | ParserConfigurationException e)
      {
        throw new IOException("Cannot read " + getURL() + ": " + e.getMessage(), e);
      }
    }
    return _webApp;
  }

  /**
   * Writes the changed DOM into the buffer and the file; observers get
   * OBJECT_MODIFIED.
   */
  public void commit() throws IOException
  {
    synchronized (this)
    {
      if (_webApp == null)
        return;
      Document doc = _webApp.getDocument();
      LSSerializer serializer = ((DOMImplementationLS) doc.getImplementation()).createLSSerializer();
      LSOutput output = ((DOMImplementationLS) doc.getImplementation()).createLSOutput();
      StringWriter writer = new StringWriter();
      output.setCharacterStream(writer);
      output.setEncoding("UTF-8");
      serializer.write(doc, output);
      String text = writer.toString();
      if (!text.endsWith("\n"))
        text += "\n";
      _parsedText = text;
      acquireTextBuffer().setText(text);
      saveImpl();
      markDirty(false);
    }
    UpdateMessage.fireObjectModified(this);
  }
}
