// Stands in for JDeveloper's class oracle.ide.model.DefaultDisplayable.
package oracle.ide.model;

import javax.swing.Icon;

/**
 * A Displayable with a label and an icon; the long label and the tool tip
 * default to the short label.
 */
public class DefaultDisplayable implements Displayable
{
  private String _label;
  private Icon _icon;

  public DefaultDisplayable()
  {
  }

  public DefaultDisplayable(String label, Icon icon)
  {
    _label = label;
    _icon = icon;
  }

  public String getShortLabel()
  {
    return _label;
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  public Icon getIcon()
  {
    return _icon;
  }

  @Override
  public String toString()
  {
    return getShortLabel();
  }
}
