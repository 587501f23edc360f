// Stands in for JDeveloper's class oracle.jdeveloper.xml.dtd.grammar.DtdGrammar.
package oracle.jdeveloper.xml.dtd.grammar;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Type;
import org.apache.xerces.impl.dtd.DTDGrammar;
import org.apache.xerces.impl.dtd.XMLElementDecl;
import org.apache.xerces.parsers.XMLGrammarPreparser;
import org.apache.xerces.xni.grammars.XMLGrammarDescription;
import org.apache.xerces.xni.parser.XMLInputSource;

/**
 * The element declarations of a DTD, read with Xerces' grammar preparser. The
 * elements are given the namespace the DTD is used with.
 */
public class DtdGrammar
{
  /** Reads the DTD at url (known under systemId) for documents in namespace with root element rootElement. */
  public DtdGrammar(String namespace, String rootElement, String systemId, URL url) throws IOException
  {
    _namespace = namespace;
    XMLGrammarPreparser preparser = new XMLGrammarPreparser();
    preparser.registerPreparser(XMLGrammarDescription.XML_DTD, null);
    DTDGrammar dtd;
    try (InputStream in = url.openStream())
    {
      dtd = (DTDGrammar) preparser.preparseGrammar(XMLGrammarDescription.XML_DTD,
                                                   new XMLInputSource(null, systemId, url.toExternalForm(), in, null));
    }
    catch (RuntimeException e)
    {
      throw new IOException("Cannot read DTD " + url, e);
    }
    Map<String, String> models = new LinkedHashMap<String, String>();
    XMLElementDecl decl = new XMLElementDecl();
    for (int i = dtd.getFirstElementDeclIndex(); i >= 0; i = dtd.getNextElementDeclIndex(i))
    {
      dtd.getElementDecl(i, decl);
      String model = dtd.getContentSpecAsString(i);
      int variety;
      if (decl.type == XMLElementDecl.TYPE_ANY)
        variety = Type.ANY;
      else if (decl.type == XMLElementDecl.TYPE_EMPTY)
        variety = Type.EMPTY;
      else if (decl.type == XMLElementDecl.TYPE_CHILDREN)
        variety = Type.ELEMENT_ONLY;
      else
        variety = model == null || !model.contains("|") ? Type.SIMPLE : Type.MIXED;
      String name = decl.name.rawname;
      _defs.put(name, new ElementDef(namespace, name, new Type(null, variety)));
      models.put(name, model);
    }
    for (Map.Entry<String, String> entry : models.entrySet())
    {
      ElementDef def = _defs.get(entry.getKey());
      if (def.getType().getVariety() == Type.ANY)
        def.setAnyChildren(true);
      else if (entry.getValue() != null)
        _walk(def, _parse(entry.getValue().replaceAll("\\s", ""), new int[1]), true, false);
    }
  }

  public String getNamespace()
  {
    return _namespace;
  }

  /** The declaration of that element, or null if the namespace differs or the DTD declares none. */
  public ElementDef getElementDef(String namespace, String localName)
  {
    if (_namespace == null ? namespace != null : !_namespace.equals(namespace))
      return null;
    return _defs.get(localName);
  }

  // Adds the elements of a content model to def; required only if every enclosing particle is.
  private void _walk(ElementDef def, Particle p, boolean required, boolean repeatable)
  {
    required &= p._occurs != '?' && p._occurs != '*';
    repeatable |= p._occurs == '*' || p._occurs == '+';
    if (p._name != null)
    {
      ElementDef child = _defs.get(p._name);
      if (child != null)
        def.addChild(child, required, repeatable);
    }
    else
    {
      boolean r = required && (!p._choice || p._children.size() == 1);
      for (Particle child : p._children)
        _walk(def, child, r, repeatable);
    }
  }

  // Parses a content model such as (a,(b|c)*,d?) starting at pos[0].
  private static Particle _parse(String s, int[] pos)
  {
    Particle p = new Particle();
    if (s.charAt(pos[0]) == '(')
    {
      pos[0]++;
      while (true)
      {
        p._children.add(_parse(s, pos));
        char c = s.charAt(pos[0]++);
        if (c == ')')
          break;
        p._choice = c == '|';
      }
    }
    else
    {
      int start = pos[0];
      while (pos[0] < s.length() && "()|,?*+".indexOf(s.charAt(pos[0])) < 0)
        pos[0]++;
      p._name = s.substring(start, pos[0]);
    }
    if (pos[0] < s.length() && "?*+".indexOf(s.charAt(pos[0])) >= 0)
      p._occurs = s.charAt(pos[0]++);
    return p;
  }

  private static class Particle
  {
    String _name;
    boolean _choice;
    char _occurs;
    final List<Particle> _children = new ArrayList<Particle>();
  }

  private final String _namespace;
  private final Map<String, ElementDef> _defs = new HashMap<String, ElementDef>();
}
