package oracle.jdeveloper.faces.model.application;

import java.util.List;

public interface LocaleConfig
{
  Locale createLocale(String p0);

  Locale getDefaultLocale();

  List getSupportedLocales();

  void setDefaultLocale(Locale p0);
}
