// Stands in for JDeveloper's class oracle.ide.net.URLChooserAdapter.
package oracle.ide.net;

public class URLChooserAdapter
{
  public URLChooserAdapter()
  {
  }
}
