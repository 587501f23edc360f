// Stands in for JDeveloper's class oracle.ide.controller.MenuConstants.
package oracle.ide.controller;

public class MenuConstants
{
  public MenuConstants()
  {
  }

  public static final Object SECTION_EDIT_CTXT_MENU = new Object();

  public static final Object SECTION_EDIT_PROPERTIES_CTXT_MENU = new Object();

  public static final Object WEIGHT_EDIT_DELETE = new Object();

  public static final Object WEIGHT_EDIT_PROPERTIES = new Object();
}
