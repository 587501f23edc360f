package oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle;

import java.util.List;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

public class LifeCycleImpl implements LifeCycle
{
  public LifeCycleImpl()
  {
  }

  public LifeCycleImpl(ReadWriteFacesConfigImpl p0, org.w3c.dom.Node p1, XmlKey p2)
  {
  }

  public List getPhaseListenerNodes()
  {
    return null;
  }

  public List getPhaseListeners()
  {
    return null;
  }
}
