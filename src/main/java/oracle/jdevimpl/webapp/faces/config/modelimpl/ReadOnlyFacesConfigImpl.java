/*
 * Reads a faces-config URL with SAX into a DOM through FacesConfigHandler, then wraps it in the
 * same read-only model as the DOM-parsed parent class. The handler already puts namespace-less
 * elements in the JSF namespace, so no renaming pass follows.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.io.InputStream;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import oracle.jdeveloper.faces.model.FacesConfig;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * A read-only faces config read with SAX (FacesConfigHandler); answers as
 * ReadOnlyDOMFacesConfigImpl. Used when
 * FacesConfigHandler.DEBUG_READONLYFACESCONFIG_SAXPARSER is set.
 */
public class ReadOnlyFacesConfigImpl extends ReadOnlyDOMFacesConfigImpl {
  protected ReadOnlyFacesConfigImpl(Document document, URL url) {
    super(document, url);
  }

  /** Reads the document at the URL; null if it cannot be read. */
  public static FacesConfig create(URL url) {
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      // The DTD is not fetched, but startDTD still receives the DOCTYPE's name and ids.
      factory.setFeature(LOAD_EXTERNAL_DTD, false);
      SAXParser parser = factory.newSAXParser();
      FacesConfigHandler handler = new FacesConfigHandler();
      // Without this registration startDTD is never called and the DOCTYPE is lost.
      parser.setProperty("http://xml.org/sax/properties/lexical-handler",
                         handler);
      try (InputStream in = openStream(url)) {
        InputSource source = new InputSource(in);
        // The system id lets relative references and parser messages resolve against the URL.
        source.setSystemId(url.toString());
        parser.parse(source, handler);
      }
      return new ReadOnlyFacesConfigImpl(handler.getDocument(), url);
    } catch (Exception e) {
      // Any failure, such as I/O, parser setup or malformed XML, is logged and yields null.
      _LOGGER.log(Level.WARNING, "Cannot read faces-config " + url, e);
      return null;
    }
  }

  private static final Logger _LOGGER =
    Logger.getLogger(ReadOnlyFacesConfigImpl.class.getName());
}
