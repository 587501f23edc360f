// Stands in for JDeveloper's class oracle.jdevimpl.resource.WizardsArb.
package oracle.jdevimpl.resource;

public class WizardsArb
{
  public WizardsArb()
  {
  }

  public static String getString(int p0)
  {
    return null;
  }
}
