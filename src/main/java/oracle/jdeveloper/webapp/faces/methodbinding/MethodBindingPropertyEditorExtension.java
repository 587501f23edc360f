/*
 * Abstract plug-in for a method binding property editor. The manager creates subclasses
 * reflectively with newInstance, so each needs an accessible no-argument constructor.
 */
package oracle.jdeveloper.webapp.faces.methodbinding;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

import javax.swing.JComponent;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;

import org.w3c.dom.Element;

public abstract class MethodBindingPropertyEditorExtension
{
  public abstract Object getID();
  public abstract boolean supportsContext(JDevXmlContext xmlContext, Element element,
                                          MethodBinding mb, boolean isBindingExpression);
  public abstract String getLabel();
  public abstract JComponent createGUI(JDevXmlContext xmlContext, Element element,
                                       String valueHint, MethodBinding mb);
  public abstract void addPropertyChangeListener(PropertyChangeListener pcl);
  /**
   * Returns a weight for the given backing file name; how weights are compared is up to the
   * caller.
   */
  public abstract int getShouldBeSelectedWeight(String backingFileName);
  public abstract void select(String backingFileName);
  /**
   * Can throw PropertyVetoException to reject the value instead of returning it.
   */
  public abstract String getValue() throws PropertyVetoException;
  public abstract void guiInitialized();
  public abstract void setEnabled(boolean enabled);
}
