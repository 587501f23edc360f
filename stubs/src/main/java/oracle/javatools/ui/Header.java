// Stands in for JDeveloper's class oracle.javatools.ui.Header.
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A heading: a label with text and icon, sized by its level, and a bar of
 * action buttons on the right.
 */
public class Header extends JPanel
{
  private final JLabel _label = new JLabel();
  private final ControlBar _actions = new ControlBar();

  public Header()
  {
    super(new BorderLayout(5, 0));
    setOpaque(false);
    add(_label, BorderLayout.CENTER);
    add(_actions, BorderLayout.EAST);
    setLevel(Level.SUB);
  }

  public void addActionControl(Action action)
  {
    _actions.add(action);
  }

  public void setIcon(Icon icon)
  {
    _label.setIcon(icon);
  }

  public Icon getIcon()
  {
    return _label.getIcon();
  }

  /**
   * Sets the level; PAGE is the largest font, SUBSUB the smallest.
   */
  public void setLevel(Header.Level level)
  {
    Font base = new JLabel().getFont();
    float size = base.getSize2D() * (level == Level.PAGE ? 1.5f : level == Level.SUB ? 1.2f : 1f);
    _label.setFont(base.deriveFont(Font.BOLD, size));
    setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createMatteBorder(0, 0, level == Level.PAGE ? 2 : 1, 0, Color.GRAY),
      BorderFactory.createEmptyBorder(2, 0, 2, 0)));
  }

  public void setText(String text)
  {
    _label.setText(text);
  }

  public String getText()
  {
    return _label.getText();
  }

  /** The heading sizes. */
  public static enum Level
  {
    PAGE, SUB, SUBSUB;
  }
}
