// Stands in for JDeveloper's class oracle.ide.util.ResourceUtils.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;

/**
 * Sets translated texts with an "&amp;" mnemonic marker on controls.
 */
public class ResourceUtils
{
  public static void resButton(AbstractButton button, String text)
  {
    button.setText(StringUtils.stripMnemonic(text));
    button.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    button.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(text));
  }

  /**
   * Sets the label's text and mnemonic; the mnemonic moves the focus to labelFor.
   */
  public static void resLabel(JLabel label, Component labelFor, String text)
  {
    label.setText(StringUtils.stripMnemonic(text));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    label.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(text));
    label.setLabelFor(labelFor);
  }
}
