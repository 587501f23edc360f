// Stands in for JDeveloper's class oracle.bali.xml.model.XmlModelEvent.
package oracle.bali.xml.model;

import oracle.bali.xml.dom.NodeChangeDetails;

import org.w3c.dom.Node;

/**
 * A change of an XmlModel. The change flags are bits: the low five
 * (mask 0x1f) tell what a transaction did to the DOM, DOCUMENT_CHANGED that
 * the document was loaded or replaced as a whole, and the rest selection
 * changes.
 */
public class XmlModelEvent
{
  /** Nodes were inserted. */
  public static final int NODES_ADDED = 0x1;
  /** Nodes were removed. */
  public static final int NODES_REMOVED = 0x2;
  /** Nodes were removed and inserted again elsewhere. */
  public static final int NODES_MOVED = 0x4;
  /** Text, comment or other character data changed. */
  public static final int CHARACTER_DATA_CHANGED = 0x8;
  /** Attributes of elements changed. */
  public static final int ATTRIBUTES_CHANGED = 0x10;
  /** The document was loaded or replaced as a whole (parsed from the text again). */
  public static final int DOCUMENT_CHANGED = 0x20;
  /** The selected nodes changed. */
  public static final int SELECTION_CHANGED = 0x40;
  /** The cursor location changed. */
  public static final int CURSOR_CHANGED = 0x80;

  /** The bits of changes to the DOM tree. */
  public static final int DOM_TREE_CHANGE_MASK = 0x3f;

  private final XmlModel _model;
  private final int _flags;
  private final Node _changeRoot;
  private final NodeChangeDetails _details;

  public XmlModelEvent(XmlModel model, int flags, Node changeRoot, NodeChangeDetails details)
  {
    _model = model;
    _flags = flags;
    _changeRoot = changeRoot;
    _details = details == null ? new NodeChangeDetails() : details;
  }

  public XmlModel getModel()
  {
    return _model;
  }

  public int getChangeFlags()
  {
    return _flags;
  }

  /**
   * The deepest node that holds all changes (the parent of added and
   * removed nodes, the changed node itself otherwise); the document when it
   * was replaced; null when nothing in the document changed.
   */
  public Node getChangeRoot()
  {
    return _changeRoot;
  }

  public NodeChangeDetails getNodeChangeDetails()
  {
    return _details;
  }

  public boolean isDomTreeChanged()
  {
    return (_flags & DOM_TREE_CHANGE_MASK) != 0;
  }

  public boolean isSelectionChanged()
  {
    return (_flags & SELECTION_CHANGED) != 0;
  }

  public boolean isCursorChanged()
  {
    return (_flags & CURSOR_CHANGED) != 0;
  }

  @Override
  public String toString()
  {
    return "XmlModelEvent[flags=0x" + Integer.toHexString(_flags) + ", root=" +
           (_changeRoot == null ? null : _changeRoot.getNodeName()) + ", " + _details + "]";
  }
}
