package oracle.jdeveloper.faces.model.lifecycle;

import java.util.List;

public interface LifeCycle
{
  List getPhaseListeners();
}
