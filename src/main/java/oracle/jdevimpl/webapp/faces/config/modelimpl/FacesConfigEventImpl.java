package oracle.jdevimpl.webapp.faces.config.modelimpl;

import oracle.jdeveloper.faces.model.FacesConfigEvent;

public class FacesConfigEventImpl implements FacesConfigEvent
{
  public FacesConfigEventImpl()
  {
  }

  public FacesConfigEventImpl(ReadWriteFacesConfigImpl p0, int p1)
  {
  }

  public int getChangeType()
  {
    return 0;
  }
}
