// Stands in for JDeveloper's class oracle.ide.help.HelpInfo.
package oracle.ide.help;

/**
 * A help topic id.
 */
public class HelpInfo
{
  private final String _topicId;

  public HelpInfo(String topicId)
  {
    _topicId = topicId;
  }

  public String getTopicID()
  {
    return _topicId;
  }
}
