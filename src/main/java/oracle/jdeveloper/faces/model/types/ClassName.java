package oracle.jdeveloper.faces.model.types;

/**
 * An element whose text is a class name (action-listener, application-factory...).
 */
public interface ClassName {
  String getClassName();

  /** An empty value removes the element. */
  void setClassName(String className);
}
