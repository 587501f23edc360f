// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.JDevViewHostedGui.
package oracle.bali.xml.gui.jdev;

public interface JDevViewHostedGui
{
}
