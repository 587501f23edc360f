// Stands in for JDeveloper's class oracle.jdeveloper.xml.j2ee.Param.
package oracle.jdeveloper.xml.j2ee;

public class Param
{
  public Param()
  {
  }

  public String getParamName()
  {
    return null;
  }

  public String getParamValue()
  {
    return null;
  }

  public void setParamValue(String p0)
  {
  }
}
