package oracle.jdeveloper.faces.model.application;

/**
 * A supported-locale or default-locale element.
 */
public interface Locale {
  String getLocale();

  void setLocale(String locale);
}
