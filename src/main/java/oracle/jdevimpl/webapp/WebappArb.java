package oracle.jdevimpl.webapp;

public class WebappArb
{
  public WebappArb()
  {
  }

  public static String getString(int p0)
  {
    return null;
  }
}
