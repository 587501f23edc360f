// Stands in for JDeveloper's class oracle.bali.xml.metadata.MetadataEvaluator.
package oracle.bali.xml.metadata;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;
import oracle.bali.xml.grammar.QualifiedName;

/**
 * Answers metadata questions about keys from a {@link MetadataProvider}: an item
 * missing on an element or attribute key is taken from its namespace key, and
 * item values of the form <code>prefix:name</code> or <code>prefix:name(arg)</code>
 * can be evaluated as calls of the provider's functions with (key, node[, arg]);
 * parameters beyond those get null.
 */
public class MetadataEvaluator
{
  public MetadataEvaluator(MetadataProvider provider)
  {
    _provider = provider;
  }

  public MetadataProvider getMetadataProvider()
  {
    return _provider;
  }

  /** The item of the key, else (inherit) of the key's namespace; null if neither has it. */
  public Object getMetadataItem(XmlKey key, String item, boolean inherit)
  {
    if (_provider == null || key == null)
      return null;
    Object value = _provider.getMetadataItem(key, item);
    if (value == null && inherit && key.getNodeType() != 0)
    {
      String ns = getNamespace(key);
      if (ns != null)
        value = _provider.getMetadataItem(ImmutableXmlKey.createNamespaceKey(ns), item);
    }
    return value;
  }

  public Object getMetadataItem(XmlKey key, String item)
  {
    return getMetadataItem(key, item, true);
  }

  public Object getFunction(String prefix, String localName)
  {
    return _provider == null ? null : _provider.getFunction(prefix, localName);
  }

  /** Calls the function named by ref (see class comment); null if it is unknown or fails. */
  public Object evaluateFunction(String ref, XmlKey key, org.w3c.dom.Node node)
  {
    int colon = ref.indexOf(':');
    int paren = ref.indexOf('(');
    String name = ref.substring(colon + 1, paren < 0 ? ref.length() : paren).trim();
    Object function = getFunction(colon < 0 ? "" : ref.substring(0, colon).trim(), name);
    if (!(function instanceof Method))
      return null;
    Method method = (Method) function;
    if (method.getParameterCount() < 2)
      return null;
    Object[] args = new Object[method.getParameterCount()];
    args[0] = key;
    args[1] = node;
    if (paren >= 0 && args.length > 2)
      args[2] = ref.substring(paren + 1, ref.lastIndexOf(')')).trim();
    try
    {
      return method.invoke(null, args);
    }
    catch (Exception e)
    {
      Logger.getLogger(MetadataEvaluator.class.getName()).log(Level.WARNING, "metadata function " + ref, e);
      return null;
    }
  }

  /** The namespace of the key's element (its own namespace for a namespace key). */
  public static String getNamespace(XmlKey key)
  {
    QualifiedName qname = key.getNodeType() == 0 ? null : key.getElementQName();
    return qname != null ? qname.getNamespace() : key.getNamespace();
  }

  private final MetadataProvider _provider;
}
