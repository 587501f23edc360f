// Stands in for JDeveloper's class oracle.ide.layout.PreferredLayoutListener.
package oracle.ide.layout;

public interface PreferredLayoutListener
{
}
