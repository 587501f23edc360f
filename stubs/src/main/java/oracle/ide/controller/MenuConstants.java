// Stands in for JDeveloper's class oracle.ide.controller.MenuConstants.
package oracle.ide.controller;

/**
 * Sections and weights that order the items of the IDE's menus (lower first).
 */
public class MenuConstants
{
  public static final Float SECTION_EDIT_CTXT_MENU = 2.0f;

  public static final Float SECTION_EDIT_PROPERTIES_CTXT_MENU = 9.0f;

  public static final Float WEIGHT_EDIT_DELETE = 5.0f;

  public static final Float WEIGHT_EDIT_PROPERTIES = 1.0f;
}
