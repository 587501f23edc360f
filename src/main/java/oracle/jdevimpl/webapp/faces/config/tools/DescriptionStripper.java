/*
 * Reads a DTD file, pairs each comment with the declaration that follows it, and writes one
 * "DESC_<NAME> = <comment text>" line per pair to a properties-style resource file. All work
 * happens in main, which holds the whole file text in memory and scans it in a single loop, with
 * index marking where the next search begins. When a comment is followed by another comment, the
 * first is dropped, so only the last comment before a declaration is written.
 */
package oracle.jdevimpl.webapp.faces.config.tools;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DescriptionStripper {
    public DescriptionStripper() {
    }

    public static void main(String[] args) {
        DescriptionStripper stripper = new DescriptionStripper();
        String fileName =
            "c:\\cuervo\\dev\\facesconfigimpl\\oracle\\jdevimpl\\webapp\\faces\\config\\web-facesconfig_1_1.dtd";
        String outputFileName =
            "c:\\cuervo\\dev\\facesconfigimpl\\oracle\\jdevimpl\\webapp\\faces\\config\\resource\\FacesConfigDescBundle.rts";
        try {
            File f = new File(fileName);
            File output = new File(outputFileName);
            if (f != null) {
                FileReader r = new FileReader(f);
                // The buffer is sized from the file's byte length and filled by a single read
                // call.
                char[] chars = new char[(int)f.length()];
                r.read(chars);
                String s = new String(chars);
                int index = 0;
                FileWriter w = new FileWriter(output);
                String commentStart = "<!--";
                int commentStartLength = commentStart.length();
                String commentEnd = "-->";
                String descStart = "<!";
                int descStartLength = descStart.length();
                // Matches any run of whitespace, including line breaks, so that each description
                // collapses to a single output line.
                Pattern whitespacePattern = Pattern.compile("[\\s]+");

                
                while (true) {
                    int commentStartIndex = s.indexOf(commentStart, index);
                    if (commentStartIndex == -1) {
                        break;
                    }
                    int commentEndIndex = s.indexOf(commentEnd, commentStartIndex);
                    if (commentEndIndex == -1) {
                        break;
                    }
                    String comment =
                            s.substring(commentStartIndex + commentStartLength,
                                        commentEndIndex);
                    comment = comment.trim();
                    Matcher matcher = whitespacePattern.matcher(comment);
                    comment = matcher.replaceAll(" ");
                    // This finds the next "<!" after the comment, which may open either a
                    // declaration or another comment.
                    int elementStartIndex = s.indexOf(descStart, commentEndIndex);
                    if (elementStartIndex == -1) {
                        break;
                    }
                    char c = s.charAt(elementStartIndex + descStart.length());
                    // the comment is followed by another comment, not a declaration
                    if (c == '-') {
                        index = elementStartIndex;
                        continue;
                    }
                    // The name is the token between the first and second spaces after "<!". For
                    // example, "<!ELEMENT faces-config (...)" yields "faces-config", which becomes
                    // the key DESC_FACES-CONFIG.
                    int firstWhiteSpaceIndex = s.indexOf(" ", elementStartIndex);
                    int secondWhiteSpaceIndex =
                        s.indexOf(" ", firstWhiteSpaceIndex + 1);
                    String element =
                        s.substring(firstWhiteSpaceIndex, secondWhiteSpaceIndex).trim();
                    // parameter entity declaration: the name follows the '%'
                    if ("%".equals(element)) {
                        // Starting one character before the space after '%' finds that same space
                        // again. The name is then the token up to the next space, so "<!ENTITY %
                        // Boolean ..." yields "Boolean".
                        firstWhiteSpaceIndex =
                                s.indexOf(" ", secondWhiteSpaceIndex - 1);
                        secondWhiteSpaceIndex =
                                s.indexOf(" ", firstWhiteSpaceIndex + 1);
                        element =
                                s.substring(firstWhiteSpaceIndex, secondWhiteSpaceIndex).trim();
                    }
                    System.out.println("next comment is " + comment);
                    System.out.println("element is " + element);
                    String key = "DESC_" + element.toUpperCase();
                    w.write(key);
                    w.write(" = ");
                    w.write(comment);
                    w.write("\n");
                    w.flush();
                    
                    // Scanning resumes after the name so that the next search starts inside or
                    // past this declaration, not at the comment just written.
                    index = secondWhiteSpaceIndex;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        System.exit(0);
    }
}
