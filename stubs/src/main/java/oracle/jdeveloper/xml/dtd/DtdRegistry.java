// Stands in for JDeveloper's class oracle.jdeveloper.xml.dtd.DtdRegistry.
package oracle.jdeveloper.xml.dtd;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;

/**
 * Local copies of DTDs, registered by system id (and public id), so that
 * documents can be parsed and their grammar read without a network.
 */
public class DtdRegistry
{
  private DtdRegistry()
  {
  }

  /**
   * The grammar of the DTD registered under systemId (or under the public id
   * systemId maps to), for documents in namespace with root element rootElement.
   */
  public static synchronized DtdGrammar getGrammarDefinition(String namespace, String rootElement, String systemId) throws IOException
  {
    String key = namespace + '|' + rootElement + '|' + systemId;
    DtdGrammar grammar = _grammars.get(key);
    if (grammar == null)
    {
      URL url = resolve(null, systemId);
      if (url == null)
        throw new IOException("No DTD registered for " + systemId);
      grammar = new DtdGrammar(namespace, rootElement, systemId, url);
      _grammars.put(key, grammar);
    }
    return grammar;
  }

  /** Maps a public id to a registered system id. */
  public static synchronized void registerPublicId(String publicId, String systemId)
  {
    _publicIds.put(publicId, systemId);
  }

  /**
   * Registers the local copy of a DTD. The two flags (whether the DTD is cached
   * and validated against by JDeveloper) make no difference here.
   */
  public static synchronized void registerSystemId(String systemId, URL url, boolean cache, boolean validate)
  {
    _systemIds.put(systemId, url);
    _grammars.clear();
  }

  /** The local copy for a system id, else for a public id; null if neither is registered. */
  public static synchronized URL resolve(String publicId, String systemId)
  {
    URL url = systemId == null ? null : _systemIds.get(systemId);
    if (url == null && publicId != null && _publicIds.containsKey(publicId))
      url = _systemIds.get(_publicIds.get(publicId));
    return url;
  }

  private static final Map<String, URL> _systemIds = new HashMap<String, URL>();
  private static final Map<String, String> _publicIds = new HashMap<String, String>();
  private static final Map<String, DtdGrammar> _grammars = new HashMap<String, DtdGrammar>();
}
