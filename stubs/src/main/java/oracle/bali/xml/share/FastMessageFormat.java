// Stands in for JDeveloper's class oracle.bali.xml.share.FastMessageFormat.
package oracle.bali.xml.share;

/**
 * Substitutes the arguments for the placeholders {0}, {1}, ... of a pattern.
 * Unlike MessageFormat, quotes are plain text and no number formatting happens.
 */
public class FastMessageFormat
{
  private final String _pattern;

  public FastMessageFormat(String pattern)
  {
    _pattern = pattern;
  }

  public static String formatMessage(String pattern, String arg)
  {
    return new FastMessageFormat(pattern).format(arg);
  }

  public String format(Object... args)
  {
    if (_pattern == null)
      return null;
    StringBuilder out = new StringBuilder(_pattern.length() + 32);
    int i = 0;
    while (i < _pattern.length())
    {
      char c = _pattern.charAt(i);
      int close = c == '{' ? _pattern.indexOf('}', i) : -1;
      if (close > i + 1)
      {
        try
        {
          int index = Integer.parseInt(_pattern.substring(i + 1, close));
          if (args != null && index >= 0 && index < args.length)
            out.append(args[index]);
          i = close + 1;
          continue;
        }
        catch (NumberFormatException e)
        {
          // not a placeholder: copy it as text
        }
      }
      out.append(c);
      i++;
    }
    return out.toString();
  }
}
