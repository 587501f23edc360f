// Stands in for JDeveloper's class oracle.bali.xml.model.XmlCommitException.
package oracle.bali.xml.model;

/**
 * A transaction could not be committed; its changes are rolled back.
 */
public class XmlCommitException extends Exception
{
  public XmlCommitException()
  {
  }

  public XmlCommitException(String message)
  {
    super(message);
  }
}
