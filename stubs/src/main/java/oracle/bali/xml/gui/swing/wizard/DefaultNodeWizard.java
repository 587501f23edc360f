// Stands in for JDeveloper's class oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard.
package oracle.bali.xml.gui.swing.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;

/**
 * Customizes a node with the pages of its page provider in a modal dialog
 * (Back, Next, Finish, Cancel). On Finish the provider is disposed with
 * finished = true inside a model transaction, so that what it writes into
 * the node is committed.
 */
public class DefaultNodeWizard
{
  public DefaultNodeWizard()
  {
  }

  protected DefaultNodeWizardPageProvider createPageProvider()
  {
    return new DefaultNodeWizardPageProvider();
  }

  /** Runs the wizard; true if the user finished it. */
  public boolean customizeNode(XmlContext context, org.w3c.dom.Node node, XmlKey key)
  {
    DefaultNodeWizardPageProvider provider = createPageProvider();
    provider.init(context, node, key);
    int count = provider.getWizardPageCount();
    boolean finished = count > 0 && _run(context, provider, count);
    if (!finished)
    {
      provider.dispose(false);
      return false;
    }
    XmlModel model = context.getModel();
    model.startTransaction("Customize " + node.getNodeName());
    try
    {
      provider.dispose(true);
      model.commitTransaction();
      return true;
    }
    catch (Exception e)
    {
      model.rollbackTransaction();
      return false;
    }
  }

  private boolean _run(XmlContext context, DefaultNodeWizardPageProvider provider, final int count)
  {
    Component parent = context instanceof JDevXmlContext ?
                       ((JDevXmlContext) context).getRootDocumentUIComponent() : null;
    final JDialog dialog = new JDialog(parent == null ? null : SwingUtilities.getWindowAncestor(parent));
    dialog.setModal(true);
    final String[] titles = new String[count];
    final CardLayout cards = new CardLayout();
    final JPanel pages = new JPanel(cards);
    for (int i = 0; i < count; i++)
    {
      WizardPage page = provider.getWizardPage(i);
      titles[i] = page.getTitle();
      pages.add(page.getContent(), String.valueOf(i));
    }
    final JLabel title = new JLabel();
    title.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    final boolean[] result = new boolean[1];
    final int[] current = new int[1];
    final JButton back = new JButton();
    final JButton next = new JButton();
    final Runnable show = new Runnable()
    {
      public void run()
      {
        cards.show(pages, String.valueOf(current[0]));
        title.setText(titles[current[0]]);
        dialog.setTitle(titles[current[0]]);
        back.setEnabled(current[0] > 0);
        next.setEnabled(current[0] < count - 1);
      }
    };
    back.setAction(new AbstractAction("< Back")
    {
      public void actionPerformed(ActionEvent e)
      {
        current[0]--;
        show.run();
      }
    });
    next.setAction(new AbstractAction("Next >")
    {
      public void actionPerformed(ActionEvent e)
      {
        current[0]++;
        show.run();
      }
    });
    JButton finish = new JButton(new AbstractAction("Finish")
    {
      public void actionPerformed(ActionEvent e)
      {
        result[0] = true;
        dialog.dispose();
      }
    });
    JButton cancel = new JButton(new AbstractAction("Cancel")
    {
      public void actionPerformed(ActionEvent e)
      {
        dialog.dispose();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(back);
    buttons.add(next);
    buttons.add(finish);
    buttons.add(cancel);
    dialog.getContentPane().add(title, BorderLayout.NORTH);
    dialog.getContentPane().add(pages, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.getRootPane().setDefaultButton(finish);
    show.run();
    dialog.pack();
    dialog.setLocationRelativeTo(parent);
    dialog.setVisible(true);
    return result[0];
  }
}
