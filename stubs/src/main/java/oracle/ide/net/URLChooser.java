// Stands in for JDeveloper's class oracle.ide.net.URLChooser.
package oracle.ide.net;

import java.net.URL;
import javax.swing.JPanel;

public class URLChooser extends JPanel
{
  public URLChooser()
  {
  }

  public URLChooser(URL[] p0, URL p1)
  {
  }

  public void addURLChooserListener(URLChooserAdapter p0)
  {
  }

  public URL getSelectedURL()
  {
    return null;
  }

  public void removeURLChooserListener(URLChooserAdapter p0)
  {
  }

  public void setSelectedURL(URL p0)
  {
  }

  public void setSelectionMode(int p0)
  {
  }

  public void setSelectionScope(int p0)
  {
  }

  public void setShowJarsAsDirs(boolean p0)
  {
  }

  public void setURLFilter(DefaultURLFilter p0)
  {
  }
}
