/*
 * Marks the table cells for one attribute that an AbstractTablePanel reports problems for. It
 * renders the cell as the base renderer does, then asks the panel for an error on that row and
 * column. On an error, the cell gets that message as its tooltip and a red line border. Only when
 * there is no error is a warning looked up, which gives an orange border and the warning tooltip;
 * with neither, the tooltip is cleared.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.base;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTable;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.javatools.controls.nicetable.NiceTableCellRenderer;

/**
 * Renders errors.
 */
public class ErrorRenderer extends NiceTableCellRenderer
{
  /**
   * The panel supplies the error and warning messages, and the attribute selects which attribute's
   * messages this renderer looks up.
   */
  public ErrorRenderer(AbstractTablePanel panel,
                       String attribute)
  {
    super();
    _panel = panel;
    _attribute = attribute;
  }

  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column)
  {
    Component c =
      super.getTableCellRendererComponent(
        table, value, isSelected, hasFocus, row, column);

    // set tooltip text for the error messages
    String error = _panel.getErrorMessage(table.convertRowIndexToModel(row), column, _attribute);
    // The view row is converted to a model row before each lookup, so the messages stay with their
    // data when the table is sorted or filtered; errors are looked up by column as well, warnings
    // by row and attribute only.
    if (error != null)
    {
      setToolTipText(error);
      if (c instanceof JComponent)
      {
        ((JComponent)c).setBorder(BorderFactory.createLineBorder(Color.RED));
      }
    }
    else
    {
      String warning = _panel.getWarningMessage(table.convertRowIndexToModel(row), _attribute);
      if (warning != null)
      {
        setToolTipText(warning);
        if (c instanceof JComponent)
        {
          ((JComponent)c).setBorder(BorderFactory.createLineBorder(Color.ORANGE));
        }
      }
      else
      {
        // clear the tooltip text
        setToolTipText(null);
      }
    }

    return c;
  }

  /**
   * Loads the image on the first call and caches it in the static field, so later calls reuse the
   * same icon.
   */
  private static Icon _getWarningIcon()
  {
    if (_WARNING_ICON == null)
    {
      _WARNING_ICON =
        new ImageIcon(
          ImageUtils.getImageResource(ErrorRenderer.class, _WARNING));
    }
    return _WARNING_ICON;
  }

  private static Icon _getErrorIcon()
  {
    if (_ERROR_ICON == null)
    {
      _ERROR_ICON =
        new ImageIcon(
          ImageUtils.getImageResource(ErrorRenderer.class, _ERROR));
    }
    return _ERROR_ICON;
  }

  /**
   * Classpath resource paths for the overlay images loaded by the icon getters.
   */
  private static final String _ERROR =
    "/oracle/jdevimpl/icons/images/j2ee/images/error_overlay.gif";
  private static final String _WARNING =
    "/oracle/jdevimpl/icons/images/j2ee/warning_overlay.gif";
  private static Icon _ERROR_ICON;
  private static Icon _WARNING_ICON;
  private AbstractTablePanel _panel;
  private String _attribute;
}
