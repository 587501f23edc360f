/*
 * Serves two strings picked by position, a technology name and its description, through static
 * helpers that forward to one bundle loaded when the class initializes. Callers pass FACES_TECH or
 * FACES_TECH_DESC, and each is an index into contents, so the constants and the array order must
 * stay aligned.
 */
package oracle.jdevimpl.webapp.faces.config.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class FacesConfigArb extends ArrayResourceBundle {

  /**
   * Looked up once by this class's name and class loader; if the bundle returned is not an
   * ArrayResourceBundle, the cast throws during class initialization.
   */
  private static final ArrayResourceBundle resources =
      (ArrayResourceBundle) BundleLoader.getBundle(FacesConfigArb.class.getName(),
                                                   FacesConfigArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  // The following is required for ArrayResourceBundle
  protected Object[] getContents() {
    return contents;
  }

  // The following are needed for calling to instance methods from static
  // methods.
  public static String getString(int index) {
    return resources.getStringImpl(index);
  }

  public static char getChar(int index) {
    return resources.getCharImpl(index);
  }

  public static Integer getInteger(int index) {
    return resources.getIntegerImpl(index);
  }

  public static final int FACES_TECH = 0;
  public static final int FACES_TECH_DESC = 1;

  private static final Object[] contents = {
      "JavaServer Faces (JSF)", // Index 0 FACES_TECH
      "JavaServer Faces (JSF) supports the authoring of JavaServer Pages (JSP) web applications with standard reusable UI components. " // Index 1 FACES_TECH_DESC
      };

}
