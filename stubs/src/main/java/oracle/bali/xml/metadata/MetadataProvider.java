// Stands in for JDeveloper's class oracle.bali.xml.metadata.MetadataProvider.
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;

/**
 * Metadata about the kinds of nodes of a document type: items (name to value)
 * per key ({@link XmlKey}), and functions the items may name.
 */
public interface MetadataProvider
{
  /** The function (a static java.lang.reflect.Method) declared under prefix:localName, or null. */
  Object getFunction(String prefix, String localName);

  /** Namespace-wide structured metadata of that name; empty if none. */
  List<StructuredMetadataBean> getGlobalMetadata(QualifiedName name);

  /** All items of the key (item name to value); empty if none. */
  Map getMetadata(Object key);

  /** One item of the key, or null. */
  Object getMetadataItem(Object key, Object item);

  /** "Dot-extended" keys belonging to the key; empty if none. */
  Collection getPseudoXmlKeys(Object key);
}
