package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A live list of the child elements of one kind of a parent element: get
 * wraps the current element, add inserts the element of a created object
 * (in schema order, or before the element at the index), remove and set
 * remove or replace the element.
 */
public class ChildList<T> extends AbstractList<T> {
  public ChildList(AbstractFacesConfigImpl config, Node parent,
                   Function<Element, T> wrapper, String... names) {
    _config = config;
    _parent = parent;
    _wrapper = wrapper;
    _names = names;
  }

  /** The parent element; null if it is missing and create is false. */
  protected Node getParent(boolean create) {
    return _parent;
  }

  /** The element added for the object. */
  protected Element toElement(T o) {
    return (Element)((NodeHolder)o).getNode();
  }

  public List<Element> getElements() {
    return FacesConfigDomUtils.getChildren(getParent(false), _names);
  }

  public T get(int index) {
    return _wrapper.apply(getElements().get(index));
  }

  public int size() {
    return getElements().size();
  }

  public void add(int index, T o) {
    List<Element> elements = getElements();
    Element parent = (Element)getParent(true);
    Element e = toElement(o);
    if (index < elements.size()) {
      _config.checkMutable();
      parent.insertBefore(e, elements.get(index));
    } else {
      _config.addChild(parent, e);
    }
    modCount++;
  }

  public T set(int index, T o) {
    Element old = getElements().get(index);
    T result = _wrapper.apply(old);
    _config.checkMutable();
    old.getParentNode().replaceChild(toElement(o), old);
    return result;
  }

  public T remove(int index) {
    Element old = getElements().get(index);
    _config.removeChild(old);
    modCount++;
    return _wrapper.apply(old);
  }

  protected final AbstractFacesConfigImpl _config;
  private final Node _parent;
  private final Function<Element, T> _wrapper;
  protected final String[] _names;
}
