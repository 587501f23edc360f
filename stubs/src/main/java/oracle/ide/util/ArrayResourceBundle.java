// Stands in for JDeveloper's class oracle.ide.util.ArrayResourceBundle.
package oracle.ide.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * A resource bundle whose resources are an array, looked up by index. As a
 * java.util.ResourceBundle its keys are the indices written as decimal
 * strings ("0", "1", ...), so locale fallback through the parent works.
 */
public abstract class ArrayResourceBundle extends ResourceBundle
{
  protected abstract Object[] getContents();

  public String getStringImpl(int index)
  {
    return (String) getObject(Integer.toString(index));
  }

  public char getCharImpl(int index)
  {
    Object o = getObject(Integer.toString(index));
    return o instanceof Character ? (Character) o : o.toString().charAt(0);
  }

  public Integer getIntegerImpl(int index)
  {
    Object o = getObject(Integer.toString(index));
    return o instanceof Integer ? (Integer) o : Integer.valueOf(o.toString().trim());
  }

  @Override
  protected Object handleGetObject(String key)
  {
    Object[] contents = getContents();
    try
    {
      int index = Integer.parseInt(key);
      return index >= 0 && index < contents.length ? contents[index] : null;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  @Override
  public Enumeration<String> getKeys()
  {
    Vector<String> keys = new Vector<String>();
    for (int i = 0; i < getContents().length; i++)
      keys.add(Integer.toString(i));
    if (parent != null)
    {
      for (String k : Collections.list(parent.getKeys()))
      {
        if (!keys.contains(k))
          keys.add(k);
      }
    }
    return keys.elements();
  }
}
