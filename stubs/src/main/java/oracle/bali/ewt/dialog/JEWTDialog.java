// Stands in for JDeveloper's class oracle.bali.ewt.dialog.JEWTDialog.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.help.HelpUtils;

/**
 * A modal dialog around a content component with OK, Cancel and Help
 * buttons as the button mask asks. OK first asks the vetoable listeners
 * (property "closed", new value TRUE); a veto keeps the dialog open.
 */
public class JEWTDialog extends JDialog
{
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  public static final int BUTTON_HELP = 4;

  private final VetoableChangeSupport _vetoSupport = new VetoableChangeSupport(this);
  private final JPanel _buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private final JPanel _center = new JPanel(new BorderLayout());
  private Component _content;
  private boolean _ok;

  private JEWTDialog(Window owner, String title, int buttonMask)
  {
    super(owner, title, ModalityType.APPLICATION_MODAL);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    _buttons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    _center.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    getContentPane().add(_center, BorderLayout.CENTER);
    getContentPane().add(_buttons, BorderLayout.SOUTH);
    if ((buttonMask & BUTTON_OK) != 0)
      getRootPane().setDefaultButton(_addButton(new AbstractAction("OK")
      {
        public void actionPerformed(ActionEvent e)
        {
          _closeOk();
        }
      }));
    Action cancel = new AbstractAction("Cancel")
    {
      public void actionPerformed(ActionEvent e)
      {
        dispose();
      }
    };
    if ((buttonMask & BUTTON_CANCEL) != 0)
      _addButton(cancel);
    if ((buttonMask & BUTTON_HELP) != 0)
      _addButton(new AbstractAction("Help")
      {
        public void actionPerformed(ActionEvent e)
        {
          JOptionPane.showMessageDialog(JEWTDialog.this, "Help topic: " + HelpUtils.getHelpID(_content),
                                        getTitle(), JOptionPane.INFORMATION_MESSAGE);
        }
      });
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
    getRootPane().getActionMap().put("cancel", cancel);
  }

  /**
   * Makes a dialog owned by the window of the parent component; the mask
   * combines BUTTON_OK, BUTTON_CANCEL and BUTTON_HELP.
   */
  public static JEWTDialog createDialog(Component parent, String title, int buttonMask)
  {
    Window owner = parent instanceof Window ? (Window) parent :
                   parent == null ? null : SwingUtilities.getWindowAncestor(parent);
    return new JEWTDialog(owner, title, buttonMask);
  }

  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    _vetoSupport.addVetoableChangeListener(listener);
  }

  public void removeVetoableChangeListener(VetoableChangeListener listener)
  {
    _vetoSupport.removeVetoableChangeListener(listener);
  }

  public void setContent(Component content)
  {
    _center.removeAll();
    _content = content;
    _center.add(content, BorderLayout.CENTER);
  }

  public Component getContent()
  {
    return _content;
  }

  /**
   * Shows the dialog and waits until it closes.
   * @return true when closed with OK
   */
  public boolean runDialog()
  {
    _ok = false;
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return _ok;
  }

  private void _closeOk()
  {
    try
    {
      _vetoSupport.fireVetoableChange(new PropertyChangeEvent(this, "closed", Boolean.FALSE, Boolean.TRUE));
    }
    catch (PropertyVetoException e)
    {
      return;
    }
    _ok = true;
    dispose();
  }

  private JButton _addButton(Action action)
  {
    JButton button = new JButton(action);
    _buttons.add(button);
    return button;
  }
}
