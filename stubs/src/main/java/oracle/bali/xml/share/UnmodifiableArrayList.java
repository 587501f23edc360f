// Stands in for JDeveloper's class oracle.bali.xml.share.UnmodifiableArrayList.
package oracle.bali.xml.share;

import java.util.ArrayList;

public class UnmodifiableArrayList extends ArrayList
{
  public UnmodifiableArrayList()
  {
  }

  public UnmodifiableArrayList(Object[] p0)
  {
  }
}
