package sample;

import javax.faces.FacesException;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;

public class SampleFacesContextFactory extends FacesContextFactory
{
  private final FacesContextFactory _parent;

  public SampleFacesContextFactory(FacesContextFactory parent)
  {
    _parent = parent;
  }

  public FacesContext getFacesContext(Object context, Object request, Object response,
                                      Lifecycle lifecycle) throws FacesException
  {
    return _parent.getFacesContext(context, request, response, lifecycle);
  }
}
