package oracle.jdevimpl.webapp.faces.config.modelimpl;

public class FacesConfigHandler
{
  public FacesConfigHandler()
  {
  }

  public static final boolean DEBUG_READONLYFACESCONFIG_SAXPARSER = false;
}
