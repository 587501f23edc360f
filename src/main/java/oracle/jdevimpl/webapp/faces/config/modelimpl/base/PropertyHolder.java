package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;

public interface PropertyHolder extends NodeHolder
{
  Object createProperty(String p0, String p1);

  List getProperties();
}
