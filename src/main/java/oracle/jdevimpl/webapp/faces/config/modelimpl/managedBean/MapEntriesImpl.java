/*
 * Wraps the map-entries child of a managed bean or property without holding it: each read looks
 * the child up under the holder, and class setters or list insertions create it first when
 * missing. Key-class and value-class are optional texts; the map entries are a live list whose
 * parent comes from the same lookup.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.util.List;

import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdeveloper.faces.model.managedBean.MapEntry;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractNodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ChildList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The map-entries of a managed bean or property. The element is looked up
 * in the holder each time (getNode is null while there is none) and created
 * on the first change.
 */
public class MapEntriesImpl extends AbstractNodeHolder implements MapEntries {
  public MapEntriesImpl(AbstractFacesConfigImpl config, Node holder) {
    super(config, null, null);
    _holder = (Element)holder;
  }

  public Node getNode() {
    return FacesConfigDomUtils.getChild(_holder, _MAP_ENTRIES);
  }

  public String getKeyClass() {
    return getText("key-class");
  }

  public void setKeyClass(String keyClass) {
    _setClass("key-class", keyClass);
  }

  public String getValueClass() {
    return getText("value-class");
  }

  public void setValueClass(String valueClass) {
    _setClass("value-class", valueClass);
  }

  public List getMapEntries() {
    // The list is given no parent; its override resolves the map-entries element on each use, so
    // reads ask without creating, while an add asks with create set and makes the element before
    // inserting.
    return new ChildList<MapEntry>(getFacesConfig(), null,
                                   e -> new MapEntryImpl(getFacesConfig(), e, null),
                                   "map-entry") {
      protected Node getParent(boolean create) {
        return _entries(create);
      }
    };
  }

  public MapEntry createMapEntry(String key, String value) {
    // Uses the holder as the source node because the map-entries child may not exist yet; a null
    // value becomes an empty null-value child, so createMapEntry("k", null) gives key k and a
    // null-value.
    return new MapEntryImpl(getFacesConfig(),
                            FacesConfigDomUtils.build(_holder, "map-entry", "key",
                                                      key,
                                                      value == null ? "null-value" :
                                                      "value",
                                                      value == null ? "" : value),
                            null);
  }

  private void _setClass(String name, String className) {
    // Creates the container only for non-blank text; a blank value with no container does nothing,
    // and with one removes that class child.
    Element e = _entries(className != null && className.trim().length() > 0);
    if (e != null) {
      setText(e, name, className, false);
    }
  }

  /** The map-entries element; created if missing and create is set. */
  private Element _entries(boolean create) {
    Element e = (Element)getNode();
    if (e == null && create) {
      e = FacesConfigDomUtils.createElement(_holder, _MAP_ENTRIES, null);
      getFacesConfig().addChild(_holder, e);
    }
    return e;
  }

  private static final String _MAP_ENTRIES = "map-entries";

  private final Element _holder;
}
