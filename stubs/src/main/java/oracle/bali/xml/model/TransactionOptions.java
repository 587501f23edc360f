// Stands in for JDeveloper's class oracle.bali.xml.model.TransactionOptions.
package oracle.bali.xml.model;

/**
 * How a transaction is started: its description and a flag the caller sets
 * (the faces editor sets it for its own selection bookkeeping). The stand-in
 * model runs every transaction the same way.
 */
public class TransactionOptions
{
  private final String _description;

  public TransactionOptions(String description, boolean flag)
  {
    _description = description;
  }

  public String getDescription()
  {
    return _description;
  }
}
