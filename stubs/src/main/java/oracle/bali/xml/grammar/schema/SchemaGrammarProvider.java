// Stands in for JDeveloper's class oracle.bali.xml.grammar.schema.SchemaGrammarProvider.
package oracle.bali.xml.grammar.schema;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import org.apache.xerces.dom.DOMInputImpl;
import org.apache.xerces.impl.xs.XSImplementationImpl;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSLoader;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSNamedMap;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTerm;
import org.apache.xerces.xs.XSTypeDefinition;
import org.w3c.dom.DOMError;
import org.w3c.dom.DOMErrorHandler;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

/**
 * A grammar provider over XML Schemas, read with Xerces' XML Schema model.
 * Schemas that a schema includes or imports are first looked for by file name
 * beside it (so javaee_5.xsd and xml.xsd need no network); DTDs that the schema
 * documents name and that are not there are read as empty.
 */
public class SchemaGrammarProvider implements GrammarProvider
{
  public SchemaGrammarProvider()
  {
  }

  public synchronized void addSchema(final URL url) throws GrammarException
  {
    final String[] error = new String[1];
    XSLoader loader = new XSImplementationImpl().createXSLoader(null);
    loader.getConfig().setParameter("resource-resolver", new LSResourceResolver()
    {
      public LSInput resolveResource(String type, String ns, String publicId, String systemId, String baseURI)
      {
        LSInput input = _besides(url, systemId);
        // a DTD named by a DOCTYPE of a schema document (xml.xsd's XMLSchema.dtd) is not needed
        if (input == null && "http://www.w3.org/TR/REC-xml".equals(type))
          input = new DOMInputImpl(publicId, systemId, baseURI, new StringReader(""), null);
        return input;
      }
    });
    loader.getConfig().setParameter("error-handler", new DOMErrorHandler()
    {
      public boolean handleError(DOMError e)
      {
        if (e.getSeverity() != DOMError.SEVERITY_WARNING && error[0] == null)
          error[0] = e.getMessage();
        return true;
      }
    });
    XSModel model = loader.loadURI(url.toExternalForm());
    if (model == null || error[0] != null)
      throw new GrammarException("Cannot read schema " + url + ": " + error[0], null);
    XSNamedMap elements = model.getComponents(XSConstants.ELEMENT_DECLARATION);
    for (int i = 0; i < elements.getLength(); i++)
    {
      XSElementDeclaration decl = (XSElementDeclaration) elements.item(i);
      _globals.put(_key(decl.getNamespace(), decl.getName()), _def(decl));
    }
  }

  public synchronized ElementDef getElementDef(QualifiedName name)
  {
    String key = _key(name.getNamespace(), name.getName());
    ElementDef def = _globals.get(key);
    return def != null ? def : _byName.get(key);
  }

  private ElementDef _def(XSElementDeclaration decl)
  {
    ElementDef def = _defs.get(decl);
    if (def != null)
      return def;
    XSTypeDefinition type = decl.getTypeDefinition();
    int variety = Type.SIMPLE;
    XSParticle particle = null;
    if (type instanceof XSComplexTypeDefinition)
    {
      XSComplexTypeDefinition ct = (XSComplexTypeDefinition) type;
      switch (ct.getContentType())
      {
        case XSComplexTypeDefinition.CONTENTTYPE_EMPTY: variety = Type.EMPTY; break;
        case XSComplexTypeDefinition.CONTENTTYPE_SIMPLE: variety = Type.SIMPLE_CONTENT; break;
        case XSComplexTypeDefinition.CONTENTTYPE_MIXED: variety = Type.MIXED; break;
        default: variety = Type.ELEMENT_ONLY;
      }
      particle = ct.getParticle();
    }
    def = new ElementDef(decl.getNamespace(), decl.getName(), new Type(type.getName(), variety));
    _defs.put(decl, def);
    _byName.putIfAbsent(_key(decl.getNamespace(), decl.getName()), def);
    if (particle != null)
      _walk(def, particle, true, false);
    return def;
  }

  // Adds the elements of a content model to def; required only if every enclosing particle is.
  private void _walk(ElementDef def, XSParticle particle, boolean required, boolean repeatable)
  {
    required &= particle.getMinOccurs() > 0;
    repeatable |= particle.getMaxOccursUnbounded() || particle.getMaxOccurs() > 1;
    XSTerm term = particle.getTerm();
    if (term instanceof XSElementDeclaration)
    {
      def.addChild(_def((XSElementDeclaration) term), required, repeatable);
    }
    else if (term instanceof XSModelGroup)
    {
      XSModelGroup group = (XSModelGroup) term;
      XSObjectList particles = group.getParticles();
      boolean r = required && (group.getCompositor() != XSModelGroup.COMPOSITOR_CHOICE || particles.getLength() == 1);
      for (int i = 0; i < particles.getLength(); i++)
        _walk(def, (XSParticle) particles.item(i), r, repeatable);
    }
    else
    {
      def.setAnyChildren(true);
    }
  }

  private static LSInput _besides(URL schema, String systemId)
  {
    if (systemId == null)
      return null;
    try
    {
      URL local = new URL(schema, systemId.substring(systemId.lastIndexOf('/') + 1));
      InputStream in = local.openStream();
      return new DOMInputImpl(null, local.toExternalForm(), null, in, null);
    }
    catch (IOException e)
    {
      return null;
    }
  }

  private static String _key(String namespace, String name)
  {
    return (namespace == null ? "" : namespace) + '|' + name;
  }

  private final Map<String, ElementDef> _globals = new HashMap<String, ElementDef>();
  private final Map<String, ElementDef> _byName = new HashMap<String, ElementDef>();
  private final Map<XSElementDeclaration, ElementDef> _defs = new IdentityHashMap<XSElementDeclaration, ElementDef>();
}
