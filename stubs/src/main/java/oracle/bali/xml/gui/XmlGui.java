// Stands in for JDeveloper's class oracle.bali.xml.gui.XmlGui.
package oracle.bali.xml.gui;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import oracle.bali.xml.model.XmlView;

/**
 * The Swing side of an XmlView: getGUI gives the component that shows it
 * (made once by createGUI; by default a tree of the view's document).
 */
public class XmlGui
{
  private XmlView _view;
  private Component _gui;

  public XmlGui()
  {
  }

  public XmlGui(XmlView view)
  {
    _view = view;
  }

  public XmlView getView()
  {
    return _view;
  }

  public Component getGUI()
  {
    if (_gui == null)
      _gui = createGUI();
    return _gui;
  }

  protected Component createGUI()
  {
    return _view == null ? new JPanel() : new JScrollPane(new JTree(_view.getTreeModel()));
  }
}
