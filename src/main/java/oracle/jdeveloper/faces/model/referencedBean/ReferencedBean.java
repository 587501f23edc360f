package oracle.jdeveloper.faces.model.referencedBean;

public interface ReferencedBean
{
  String getReferencedBeanClass();

  String getReferencedBeanName();

  void setReferencedBeanClass(String p0);

  void setReferencedBeanName(String p0);
}
