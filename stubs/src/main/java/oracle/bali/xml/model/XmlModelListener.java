// Stands in for JDeveloper's class oracle.bali.xml.model.XmlModelListener.
package oracle.bali.xml.model;

/**
 * Hears of the changes of an XmlModel.
 */
public interface XmlModelListener
{
  /**
   * The document was replaced (parsed again from changed text, or rolled
   * back): nodes held from before are stale.
   */
  void invalidate(XmlModelEvent event);

  /** A transaction was committed, or the document was loaded or replaced. */
  void modelChanged(XmlModelEvent event);

  /** This listener was added to the model; the event describes the whole document. */
  void listenerAttached(XmlModelEvent event);

  /** This listener was removed from the model. */
  void listenerDetached(XmlModelEvent event);
}
