// Stands in for JDeveloper's class oracle.ide.model.Displayable.
package oracle.ide.model;

public interface Displayable
{
}
