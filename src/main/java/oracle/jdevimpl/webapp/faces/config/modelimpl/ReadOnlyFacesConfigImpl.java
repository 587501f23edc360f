package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.net.URL;
import oracle.jdeveloper.faces.model.FacesConfig;

public class ReadOnlyFacesConfigImpl
{
  public ReadOnlyFacesConfigImpl()
  {
  }

  public static FacesConfig create(URL p0)
  {
    return null;
  }
}
