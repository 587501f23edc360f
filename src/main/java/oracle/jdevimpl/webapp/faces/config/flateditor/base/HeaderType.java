package oracle.jdevimpl.webapp.faces.config.flateditor.base;

/**
 * A type object for panel header type.
 */
public class HeaderType
{
  /**
   * Master Type 1 header
   */
  public final static int MASTER_TYPE1 = 1;

  /**
   * Detail Type 1 header
   */
  public final static int DETAIL_TYPE1 = 2;

  /**
   * Master Type 2 header
   */
  public final static int MASTER_TYPE2 = 3;

  /**
   * Detail Type 2 header
   */
  public final static int DETAIL_TYPE2 = 4;

  /**
   * Constructs a header using the specified header type, with an empty title.
   *
   * @param type the header type (MASTER or DETAIL)
   */
  public HeaderType(int type)
  {
    // The title defaults to an empty string, never null.
    this(type, "");
  }

  /**
   * Constructs a header using the specified header type and title.
   *
   * @param type the header type (MASTER or DETAIL)
   * @param title the title
   */
  public HeaderType(int type, String title)
  {
    // The type is stored as given and is not checked against the four constants, which run from 1
    // to 4.
    this.type = type;
    this.title = title;
  }

  /**
   * Gets the header title.
   *
   * @return the title
   */
  public String getTitle()
  {
    return title;
  }

  /**
   * Gets the header type.
   *
   * @return the header type
   */
  public int getType()
  {
    return type;
  }

  private String title;
  private int type;
}
