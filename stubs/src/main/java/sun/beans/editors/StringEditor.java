// Stands in for the JDK's class sun.beans.editors.StringEditor, which JDKs after 8 no longer have.
package sun.beans.editors;

import java.beans.PropertyEditorSupport;

/**
 * Property editor for String values: the text is the value.
 */
public class StringEditor extends PropertyEditorSupport
{
  public StringEditor()
  {
  }

  @Override
  public void setAsText(String text)
  {
    setValue(text);
  }

  /**
   * The value as a Java string literal, or "null".
   */
  @Override
  public String getJavaInitializationString()
  {
    Object value = getValue();
    if (value == null)
      return "null";
    StringBuilder sb = new StringBuilder("\"");
    for (char c : value.toString().toCharArray())
    {
      switch (c)
      {
        case '"': sb.append("\\\""); break;
        case '\\': sb.append("\\\\"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '\t': sb.append("\\t"); break;
        default:
          if (c < 0x20 || c > 0x7e)
            sb.append(String.format("\\u%04x", (int) c));
          else
            sb.append(c);
      }
    }
    return sb.append('"').toString();
  }
}
