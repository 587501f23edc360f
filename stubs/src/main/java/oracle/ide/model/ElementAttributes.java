// Stands in for JDeveloper's class oracle.ide.model.ElementAttributes.
package oracle.ide.model;

public class ElementAttributes
{
  public ElementAttributes()
  {
  }

  public static final Object COMPOSITE = new Object();

  public static final Object DIRTY_COMPOSITE = new Object();
}
