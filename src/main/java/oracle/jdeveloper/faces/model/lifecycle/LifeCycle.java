package oracle.jdeveloper.faces.model.lifecycle;

import java.util.List;

/**
 * A lifecycle element.
 */
public interface LifeCycle {
  /** The phase-listener class names; adding a String adds a phase-listener. */
  List getPhaseListeners();
}
