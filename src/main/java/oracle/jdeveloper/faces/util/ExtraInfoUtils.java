package oracle.jdeveloper.faces.util;

import oracle.javatools.util.Tuple;

public class ExtraInfoUtils
{
  public ExtraInfoUtils()
  {
  }

  public static Tuple<String,String> getExtraInfo(String p0)
  {
    return null;
  }
}
