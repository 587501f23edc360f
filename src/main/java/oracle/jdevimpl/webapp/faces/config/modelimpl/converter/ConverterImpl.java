package oracle.jdevimpl.webapp.faces.config.modelimpl.converter;

import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigDomUtils;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AbstractFeatureHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A converter element: converter-id or converter-for-class (one replaces
 * the other), converter-class, attributes and properties.
 */
public class ConverterImpl extends AbstractFeatureHolder
implements Converter, AttributeHolder, PropertyHolder {
  public ConverterImpl(AbstractFacesConfigImpl config, Node node, XmlKey key) {
    super(config, node, key);
  }

  /**
   * A new converter element (not inserted) with a converter-id (withId) or a
   * converter-for-class, and its class.
   */
  public static Node createConverterNode(Node parentNode, XmlKey parentKey,
                                         boolean withId, String idOrForClass,
                                         String converterClass,
                                         AbstractFacesConfigImpl config) {
    return FacesConfigDomUtils.build(parentNode, "converter",
                                     withId ? _ID : _FOR_CLASS, idOrForClass,
                                     "converter-class", converterClass);
  }

  public String getConverterID() {
    return getText(_ID);
  }

  public void setConverterID(String id) {
    _setChoice(_ID, _FOR_CLASS, id);
  }

  public String getConverterForClass() {
    return getText(_FOR_CLASS);
  }

  public void setConverterForClass(String forClass) {
    _setChoice(_FOR_CLASS, _ID, forClass);
  }

  public String getConverterClass() {
    return getText("converter-class");
  }

  public void setConverterClass(String converterClass) {
    setRequiredText("converter-class", converterClass);
  }

  /**
   * Sets one of the two alternatives: a value replaces the other one; an
   * empty value removes this one if the other is there, else keeps it empty.
   */
  private void _setChoice(String name, String other, String value) {
    Element otherElement = FacesConfigDomUtils.getChild(getNode(), other);
    boolean empty = value == null || value.trim().length() == 0;
    if (!empty && otherElement != null) {
      getFacesConfig().removeChild(otherElement);
    }
    setText((Element)getNode(), name, value, otherElement == null);
  }

  private static final String _ID = "converter-id";
  private static final String _FOR_CLASS = "converter-for-class";
}
