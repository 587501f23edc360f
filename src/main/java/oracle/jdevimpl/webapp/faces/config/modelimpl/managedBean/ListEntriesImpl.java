package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.util.List;

import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.TextList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The list-entries of a managed bean or property. The element is looked up
 * in the holder each time (getNode is null while there is none) and created
 * on the first change.
 */
public class ListEntriesImpl extends AbstractNodeHolder implements ListEntries {
  public ListEntriesImpl(AbstractFacesConfigImpl config, Node holder) {
    super(config, null, null);
    _holder = (Element)holder;
  }

  public Node getNode() {
    return FacesConfigDomUtils.getChild(_holder, _LIST_ENTRIES);
  }

  public String getValueClass() {
    return getText("value-class");
  }

  public void setValueClass(String valueClass) {
    Element e = _entries(valueClass != null && valueClass.trim().length() > 0);
    if (e != null) {
      setText(e, "value-class", valueClass, false);
    }
  }

  public List getValues() {
    return new TextList(getFacesConfig(), null, "value", "null-value") {
      protected Node getParent(boolean create) {
        return _entries(create);
      }
    };
  }

  /** The value and null-value elements, in the order of getValues. */
  public List getListEntryNodes() {
    return FacesConfigDomUtils.getChildren(getNode(), "value", "null-value");
  }

  /** The list-entries element; created if missing and create is set. */
  private Element _entries(boolean create) {
    Element e = (Element)getNode();
    if (e == null && create) {
      e = FacesConfigDomUtils.createElement(_holder, _LIST_ENTRIES, null);
      getFacesConfig().addChild(_holder, e);
    }
    return e;
  }

  private static final String _LIST_ENTRIES = "list-entries";

  private final Element _holder;
}
