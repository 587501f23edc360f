// Stands in for JDeveloper's class oracle.bali.share.nls.StringUtils.
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

/**
 * Mnemonics in translated labels: "&amp;" marks the next character as the
 * mnemonic, "&amp;&amp;" stands for a literal ampersand.
 */
public class StringUtils
{
  /**
   * The index of the mnemonic character in the stripped label, or -1.
   */
  public static int getMnemonicIndex(String label)
  {
    if (label == null)
      return -1;
    int removed = 0;
    for (int i = 0; i < label.length() - 1; i++)
    {
      if (label.charAt(i) == '&')
      {
        if (label.charAt(i + 1) != '&')
          return i - removed;
        removed++;
        i++;
      }
    }
    return -1;
  }

  /**
   * The key code (KeyEvent.VK_...) of the mnemonic character, or 0 for none.
   */
  public static int getMnemonicKeyCode(String label)
  {
    int index = getMnemonicIndex(label);
    return index < 0 ? KeyEvent.VK_UNDEFINED : KeyEvent.getExtendedKeyCodeForChar(stripMnemonic(label).charAt(index));
  }

  /**
   * The label without its mnemonic marker.
   */
  public static String stripMnemonic(String label)
  {
    if (label == null)
      return null;
    StringBuilder s = new StringBuilder(label.length());
    for (int i = 0; i < label.length(); i++)
    {
      char c = label.charAt(i);
      if (c == '&' && i + 1 < label.length())
        c = label.charAt(++i);
      s.append(c);
    }
    return s.toString();
  }
}
