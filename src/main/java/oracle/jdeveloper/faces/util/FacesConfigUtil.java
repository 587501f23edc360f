package oracle.jdeveloper.faces.util;

import org.w3c.dom.Document;

public class FacesConfigUtil
{
  public FacesConfigUtil()
  {
  }

  public static String getFacesConfigNamespace(Document p0)
  {
    return null;
  }
}
