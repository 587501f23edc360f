/*
 * Reads and writes the name and class of one referenced-bean element as strings.
 */
package oracle.jdeveloper.faces.model.referencedBean;

/**
 * A referenced-bean element.
 */
public interface ReferencedBean {
  String getReferencedBeanName();

  void setReferencedBeanName(String name);

  String getReferencedBeanClass();

  void setReferencedBeanClass(String beanClass);
}
