// Stands in for JDeveloper's class oracle.bali.xml.metadata.MetadataProvider.
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;

public interface MetadataProvider
{
  Object getFunction(String p0, String p1);

  List<StructuredMetadataBean> getGlobalMetadata(QualifiedName p0);

  Map getMetadata(Object p0);

  Object getMetadataItem(Object p0, Object p1);

  Collection getPseudoXmlKeys(Object p0);
}
