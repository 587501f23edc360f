package oracle.jdeveloper.faces.model.converter;

public interface Converter
{
  String getConverterClass();

  String getConverterForClass();

  String getConverterID();

  void setConverterClass(String p0);

  void setConverterForClass(String p0);

  void setConverterID(String p0);
}
