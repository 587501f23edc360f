// Stands in for JDeveloper's class oracle.bali.xml.grammar.Type.
package oracle.bali.xml.grammar;

/**
 * The content type of an element declaration. Text-only content is
 * {@link #SIMPLE} (a simple type, DTD #PCDATA) or {@link #SIMPLE_CONTENT}
 * (a complex type with simple content).
 */
public class Type
{
  public static final int SIMPLE = 0;
  public static final int EMPTY = 1;
  public static final int ELEMENT_ONLY = 2;
  public static final int MIXED = 3;
  public static final int ANY = 4;
  public static final int SIMPLE_CONTENT = 5;

  public Type(String name, int variety)
  {
    _name = name;
    _variety = variety;
  }

  /** One of the constants of this class. */
  public int getVariety()
  {
    return _variety;
  }

  /** True for text-only content. */
  public boolean isSimple()
  {
    return _variety == SIMPLE || _variety == SIMPLE_CONTENT;
  }

  /** The type's name, or null for an anonymous type. */
  public String getName()
  {
    return _name;
  }

  private final String _name;
  private final int _variety;
}
