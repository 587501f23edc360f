package oracle.jdevimpl.webapp.faces.config.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Japanese table read by position: index 0 keeps the product name and index 1 holds the translated
 * description, in the order FACES_TECH and FACES_TECH_DESC expect.
 */
public final class FacesConfigArb_ja extends ArrayResourceBundle {

  // The following is required for ArrayResourceBundle
  protected Object[] getContents() {
    return contents;
  }

  public static final int FACES_TECH = 0;
  public static final int FACES_TECH_DESC = 1;

  private static final Object[] contents = {
      "JavaServer Faces (JSF)", // Index 0 FACES_TECH
      "JavaServer Faces (JSF)は、標準の再利用可能なUIコンポーネントのあるJavaServer Pages (JSP) Webアプリケーションの作成をサポートします。 " // Index 1 FACES_TECH_DESC
      };

}
