// Stands in for JDeveloper's interface oracle.ide.model.Observer.
package oracle.ide.model;

/**
 * Receives the UpdateMessages of the nodes it is attached to.
 */
public interface Observer
{
  void update(Object observed, UpdateMessage change);
}
