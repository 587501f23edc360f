package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;
import oracle.jdeveloper.faces.model.attribute.Attribute;

public interface AttributeHolder extends NodeHolder
{
  Attribute createAttribute(String p0, String p1);

  List getAttributes();
}
