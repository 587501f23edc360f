package oracle.jdeveloper.faces.model.application;

import java.util.List;

/**
 * A locale-config element.
 */
public interface LocaleConfig {
  /** The default-locale, or null. */
  Locale getDefaultLocale();

  /** Writes the default-locale with the value of the given locale; null removes it. */
  void setDefaultLocale(Locale locale);

  List getSupportedLocales();

  /** A new supported-locale, not yet added. */
  Locale createLocale(String locale);
}
