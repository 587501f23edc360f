// Stands in for JDeveloper's class oracle.bali.xml.util.NodeCustomizer.
package oracle.bali.xml.util;

public interface NodeCustomizer
{
}
