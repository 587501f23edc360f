// Stands in for JDeveloper's class oracle.ide.net.URLChooserEvent.
package oracle.ide.net;

public class URLChooserEvent
{
  public URLChooserEvent()
  {
  }
}
