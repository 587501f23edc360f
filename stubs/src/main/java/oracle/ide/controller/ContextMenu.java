// Stands in for JDeveloper's class oracle.ide.controller.ContextMenu.
package oracle.ide.controller;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.ide.Context;

/**
 * The IDE's context menu, a JPopupMenu filled anew each time it shows: show()
 * empties it, lets the listeners add items (menuWillShow), shows it at the
 * mouse event of the context, and tells the same listeners menuWillHide when
 * it closes. Items may carry a command id in the client property (or action
 * value) COMMAND_ID.
 */
public class ContextMenu
{
  public static final String COMMAND_ID = "oracle.ide.controller.commandId";
  private static final String _WEIGHT = "oracle.ide.controller.weight";

  private final JPopupMenu _popup = new JPopupMenu();
  private final List<ContextMenuListener> _listeners = new CopyOnWriteArrayList<ContextMenuListener>();
  private List<ContextMenuListener> _showing = new ArrayList<ContextMenuListener>();

  public ContextMenu()
  {
    _popup.addPopupMenuListener(new PopupMenuListener()
    {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e)
      {
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
      {
        _hidden();
      }

      public void popupMenuCanceled(PopupMenuEvent e)
      {
      }
    });
  }

  /**
   * Adds an item; items are kept in ascending weight.
   */
  public void add(Component item, float weight)
  {
    if (item instanceof JComponent)
      ((JComponent) item).putClientProperty(_WEIGHT, weight);
    int index = 0;
    for (Component c : _popup.getComponents())
    {
      if (_weightOf(c) > weight)
        break;
      index++;
    }
    _popup.insert(item, index);
  }

  public void addContextMenuListener(ContextMenuListener listener)
  {
    _listeners.add(listener);
  }

  public void removeContextMenuListener(ContextMenuListener listener)
  {
    _listeners.remove(listener);
  }

  /**
   * The popup menu (the argument, "create if missing" in the IDE, is not needed).
   */
  public Container getGUI(boolean create)
  {
    return _popup;
  }

  /**
   * The index in the container of the item with the command id, or -1.
   */
  public int getIndexOfCommandId(Container container, int commandId)
  {
    Component[] items = container.getComponents();
    for (int i = 0; i < items.length; i++)
    {
      Object id = items[i] instanceof JComponent ? ((JComponent) items[i]).getClientProperty(COMMAND_ID) : null;
      if (id == null && items[i] instanceof AbstractButton && ((AbstractButton) items[i]).getAction() != null)
        id = ((AbstractButton) items[i]).getAction().getValue(COMMAND_ID);
      if (id instanceof Integer && (Integer) id == commandId)
        return i;
    }
    return -1;
  }

  /**
   * Fills the menu through the listeners and shows it at the context's mouse
   * event; without a showing component the menu is only filled and hidden.
   */
  public void show(Context context)
  {
    if (_popup.isVisible())
      _popup.setVisible(false);
    _popup.removeAll();
    _showing = new ArrayList<ContextMenuListener>(_listeners);
    for (ContextMenuListener l : _showing)
      l.menuWillShow(this);
    Object event = context == null ? null : context.getEvent();
    if (event instanceof MouseEvent && ((MouseEvent) event).getComponent().isShowing()
        && _popup.getComponentCount() > 0)
    {
      MouseEvent me = (MouseEvent) event;
      _popup.show(me.getComponent(), me.getX(), me.getY());
    }
    else
      _hidden();
  }

  /**
   * Offers the default action for the context to the listeners until one
   * handles it.
   */
  public boolean handleDefaultAction(Context context)
  {
    for (ContextMenuListener l : _listeners)
    {
      if (l.handleDefaultAction(context))
        return true;
    }
    return false;
  }

  private void _hidden()
  {
    List<ContextMenuListener> showing = _showing;
    _showing = new ArrayList<ContextMenuListener>();
    for (ContextMenuListener l : showing)
      l.menuWillHide(this);
  }

  private static float _weightOf(Component c)
  {
    Object w = c instanceof JComponent ? ((JComponent) c).getClientProperty(_WEIGHT) : null;
    return w instanceof Float ? (Float) w : Float.MAX_VALUE;
  }
}
