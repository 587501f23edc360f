package oracle.jdevimpl.webapp.faces.config.modelimpl;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;

/**
 * A change of a faces config: its source and change type (one of the
 * FacesConfigEvent constants, as FacesConfigEventMapper computes them).
 */
public class FacesConfigEventImpl implements FacesConfigEvent {
  public FacesConfigEventImpl(FacesConfig source, int changeType) {
    _source = source;
    _changeType = changeType;
  }

  public FacesConfig getFacesConfig() {
    return _source;
  }

  public int getChangeType() {
    return _changeType;
  }

  public String toString() {
    return "FacesConfigEvent[" + _changeType + "]";
  }

  private final FacesConfig _source;
  private final int _changeType;
}
