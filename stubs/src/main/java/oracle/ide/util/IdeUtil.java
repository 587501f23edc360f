// Stands in for JDeveloper's class oracle.ide.util.IdeUtil.
package oracle.ide.util;

import javax.lang.model.SourceVersion;

/**
 * IDE-wide helpers: the encoding of new files and Java name checks.
 */
public class IdeUtil
{
  /**
   * The IANA name of the encoding the IDE writes new files in.
   */
  public static String getIdeIanaEncoding()
  {
    // Fixed in this stub; JDeveloper returns its configured encoding.
    return "UTF-8";
  }

  /**
   * Whether s is a Java identifier that is not a keyword or literal.
   */
  public static boolean isJavaIdentifier(String s)
  {
    return s != null && SourceVersion.isIdentifier(s) && !SourceVersion.isKeyword(s);
  }

  /**
   * Whether s is a package name: empty (the default package) or dotted
   * identifiers, none a keyword.
   */
  public static boolean isPackageIdentifier(String s)
  {
    return s != null && (s.isEmpty() || SourceVersion.isName(s));
  }
}
