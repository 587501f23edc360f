// Stands in for JDeveloper's class oracle.ide.help.HelpSystem.
package oracle.ide.help;

import java.util.logging.Logger;

import javax.swing.JComponent;

/**
 * The IDE's help. There are no help pages here: topics are recorded on the
 * components and requests are logged.
 */
public class HelpSystem
{
  /**
   * The client property that holds a component's help topic id.
   */
  public static final String TOPIC_PROPERTY = "oracle.ide.help.topic";

  private static final HelpSystem _instance = new HelpSystem();

  public static HelpSystem getHelpSystem()
  {
    return _instance;
  }

  public void goTo(String topicId)
  {
    Logger.getLogger(HelpSystem.class.getName()).info("Help topic requested: " + topicId);
  }

  public void registerTopic(JComponent component, String topicId)
  {
    component.putClientProperty(TOPIC_PROPERTY, topicId);
  }
}
