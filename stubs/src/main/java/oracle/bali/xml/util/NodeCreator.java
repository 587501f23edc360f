// Stands in for JDeveloper's class oracle.bali.xml.util.NodeCreator.
package oracle.bali.xml.util;

public interface NodeCreator
{
}
