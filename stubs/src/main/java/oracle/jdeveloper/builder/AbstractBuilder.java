// Stands in for JDeveloper's class oracle.jdeveloper.builder.AbstractBuilder.
package oracle.jdeveloper.builder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * A New-gallery item that builds something through one panel: invoke()
 * makes the model and the panel and shows the panel in a modal OK/Cancel
 * dialog; OK writes the panel to the model (the dialog stays open when the
 * panel refuses) and builds it.
 */
public abstract class AbstractBuilder
{
  protected Icon largeIcon;

  protected abstract AbstractBuilderModel _buildModel(Context context);

  protected abstract String _getTitleString();

  protected abstract BaliWizardPanel buildPanel(Context context, BaliWizardState state);

  public abstract String getLongLabel();

  public abstract String getShortLabel();

  public Icon getLargeIcon()
  {
    return largeIcon;
  }

  /**
   * Runs the builder on the context; true when something was built.
   */
  public boolean invoke(Context context)
  {
    AbstractBuilderModel model = _buildModel(context);
    BaliWizardPanel panel = buildPanel(context, model);
    panel.initializeFromState(model);

    Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    JDialog dialog = new JDialog(owner, _getTitleString(), JDialog.DEFAULT_MODALITY_TYPE);
    boolean[] built = new boolean[1];
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(e -> {
      if (panel.validateAndWriteToState(model))
      {
        built[0] = model.build();
        dialog.dispose();
      }
    });
    cancel.addActionListener(e -> dialog.dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    JPanel content = new JPanel(new BorderLayout());
    content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    content.add((Component) panel, BorderLayout.CENTER);
    content.add(buttons, BorderLayout.SOUTH);
    dialog.setContentPane(content);
    dialog.getRootPane().setDefaultButton(ok);
    dialog.pack();
    dialog.setLocationRelativeTo(owner);
    dialog.setVisible(true);
    return built[0];
  }
}
