// Stands in for JDeveloper's interface oracle.ide.model.Displayable.
package oracle.ide.model;

import javax.swing.Icon;

/**
 * Something the IDE shows with a label and an icon.
 */
public interface Displayable
{
  String getShortLabel();

  String getLongLabel();

  String getToolTipText();

  Icon getIcon();
}
