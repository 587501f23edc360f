// Stands in for JDeveloper's class oracle.bali.xml.model.XmlCommitException.
package oracle.bali.xml.model;

public class XmlCommitException extends Exception
{
  public XmlCommitException()
  {
  }
}
