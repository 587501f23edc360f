package oracle.jdeveloper.faces.model.application;

public interface Locale
{
  String getLocale();

  void setLocale(String p0);
}
