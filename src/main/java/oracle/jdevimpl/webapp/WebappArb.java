/*
 * Serves the wizard's labels as an indexed bundle: the static block fills slots of a fixed array,
 * getContents hands that array to ArrayResourceBundle, and getString looks a constant index up in
 * the bundle that BundleLoader loads by this class's name.
 */
package oracle.jdevimpl.webapp;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The indexed strings of the web application support that this extension
 * uses (the New faces-config wizard).
 */
public final class WebappArb extends ArrayResourceBundle {
  public static final int WEB_APP_2_3 = 20;
  public static final int WEB_APP_2_4 = 21;
  public static final int WEB_APP_2_5 = 22;
  public static final int WEB_APP_VERSION_LABEL = 24;
  public static final int ADD_REFERENCE_TO_WEB_XML = 75;
  public static final int REFERENCE_ADDED_TO_WEB_XML = 76;

  /**
   * Sized 77 so that the highest index, REFERENCE_ADDED_TO_WEB_XML at 76, fits; the slots that the
   * static block does not fill stay null.
   */
  private static final Object[] contents = new Object[77];

  static {
    contents[WEB_APP_2_3] = "2.3";
    contents[WEB_APP_2_4] = "2.4";
    contents[WEB_APP_2_5] = "2.5";
    contents[WEB_APP_VERSION_LABEL] = "&Web Application Version:";
    contents[ADD_REFERENCE_TO_WEB_XML] = "&Add Reference to web.xml";
    contents[REFERENCE_ADDED_TO_WEB_XML] =
      "Added a reference to the faces-config file to web.xml (javax.faces.CONFIG_FILES)";
  }

  /**
   * Declared after the static block, and static initializers run in text order, so contents is
   * already filled when BundleLoader loads the bundle.
   */
  private static final ArrayResourceBundle resources =
      (ArrayResourceBundle) BundleLoader.getBundle(WebappArb.class.getName(),
                                                   WebappArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  // The following is required for ArrayResourceBundle
  protected Object[] getContents() {
    return contents;
  }

  public static String getString(int index) {
    return resources.getStringImpl(index);
  }
}
