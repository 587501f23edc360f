package oracle.jdeveloper.faces.model.converter;

/**
 * A converter element, registered by id or for a class.
 */
public interface Converter {
  String getConverterID();

  /** Setting an id replaces a converter-for-class. */
  void setConverterID(String id);

  String getConverterForClass();

  /** Setting a class replaces a converter-id. */
  void setConverterForClass(String forClass);

  String getConverterClass();

  void setConverterClass(String converterClass);
}
