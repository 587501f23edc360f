// Stands in for JDeveloper's class oracle.bali.xml.gui.jdev.util.JDevXmlContextVetoableChangeAdapter.
package oracle.bali.xml.gui.jdev.util;

public class JDevXmlContextVetoableChangeAdapter
{
  public JDevXmlContextVetoableChangeAdapter()
  {
  }
}
