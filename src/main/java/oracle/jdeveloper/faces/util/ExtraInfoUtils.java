package oracle.jdeveloper.faces.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.javatools.util.Tuple;

/**
 * Reads the extra information that extensions keep in comments of a
 * faces-config document. Such a comment reads "key:data": a key without
 * blanks, a colon, then the data (trimmed).
 */
public class ExtraInfoUtils {
  // Disallow instantiation:
  private ExtraInfoUtils() {
    super();
  }

  /**
   * The key and data the comment text holds, or null if it holds none.
   */
  public static Tuple<String, String> getExtraInfo(String comment) {
    if (comment == null) {
      return null;
    }
    Matcher m = _PATTERN.matcher(comment);
    return m.matches() ? new Tuple<String, String>(m.group(1), m.group(2)) : null;
  }

  private static final Pattern _PATTERN =
    Pattern.compile("\\s*([\\w.\\-]+):\\s*(.*?)\\s*", Pattern.DOTALL);
}
