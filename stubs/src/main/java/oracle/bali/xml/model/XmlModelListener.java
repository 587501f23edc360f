// Stands in for JDeveloper's class oracle.bali.xml.model.XmlModelListener.
package oracle.bali.xml.model;

public interface XmlModelListener
{
  void invalidate(XmlModelEvent p0);

  void modelChanged(XmlModelEvent p0);
}
