/*
 * Runs DescriptionStripper as a separate Java process whose working directory is a temporary
 * folder holding the JSF 1.1 DTD under the path DIR names. It then reads the .rts output from the
 * same path and checks its DESC_ lines: how many there are, two known entries, and the KEY = text
 * form of every line.
 */
package oracle.jdevimpl.webapp.faces.config.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job 38: the build tool, run as written in a folder holding the DTD at the
 * (Windows) file name it names; it writes DESC_ lines to its output file.
 */
public class DescriptionStripperTest {
  /**
   * Joined to the temporary folder as a child name; where backslash is not a path separator, the
   * whole string becomes one literal file name in that folder.
   */
  private static final String DIR = "c:\\cuervo\\dev\\facesconfigimpl\\oracle\\jdevimpl\\webapp\\faces\\config\\";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void writesADescriptionPerDeclaration() throws Exception {
    try (InputStream dtd = getClass().getResourceAsStream("/com/sun/faces/web-facesconfig_1_1.dtd")) {
      Files.copy(dtd, new File(folder.getRoot(), DIR + "web-facesconfig_1_1.dtd").toPath());
    }
    // The child's classpath is the location DescriptionStripper itself was loaded from.
    String classes = new File(DescriptionStripper.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    // Uses the java launcher of the running JVM. Output and errors are merged into the file log so
    // the child never blocks on a full pipe.
    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classes,
                                   DescriptionStripper.class.getName())
      .directory(folder.getRoot()).redirectOutput(new File(folder.getRoot(), "log")).redirectErrorStream(true).start();
    // A nonzero exit code fails here before the output is read.
    assertEquals(0, p.waitFor());

    List<String> lines = Files.readAllLines(new File(folder.getRoot(), DIR + "resource\\FacesConfigDescBundle.rts").toPath(),
                                            StandardCharsets.UTF_8);
    assertTrue(lines.size() > 50);
    // A multi-line DTD description ends up as one line.
    assertTrue(lines.contains("DESC_FACET-NAME = The \"facet-name\" element represents the facet name under which a " +
      "UIComponent will be added to its parent. It must be of type \"Identifier\"."));
    assertTrue(lines.stream().anyMatch(l -> l.startsWith("DESC_FACES-CONFIG = The \"faces-config\" element")));   // after a divider comment
    // Every line needs a DESC_ key of capitals, hyphens or underscores and text starting with a
    // non-space character.
    for (String line : lines) {
      assertTrue(line, line.matches("DESC_[A-Z_-]+ = \\S.*"));
    }
  }
}
