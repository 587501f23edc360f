// Stands in for JDeveloper's class oracle.ide.model.Observer.
package oracle.ide.model;

public interface Observer
{
}
