/*
 * Edits view-id attributes in two ways. One is a URL chooser rooted at the project's HTML root.
 * The other is a list of the project's JSP pages, each written as a root-relative path with a
 * leading slash. setContext and clearContext reset the chooser, the root and the cached items, so
 * each is rebuilt for the next context. Values flow both ways: setValue moves the chooser
 * selection, and chooser selections write back through _setValue without moving it again.
 * Directories can be picked only when the key's local name is from-view-id; they are then stored
 * with a trailing '*', and otherwise ExtendedChooser refuses to close on a directory.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.navigation;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditorSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.ListCellRenderer;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.ide.model.ContentSet;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLChooserAdapter;
import oracle.ide.net.URLChooserEvent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.jsp.JspConstants;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.faces.config.flateditor.FacesConfigEditor;

import org.w3c.dom.Node;

public class URLPickerPropertyEditor 
  extends PropertyEditorSupport
  implements ContextualPropertyEditor, 
             AttributeValueItemProvider
{
  public URLPickerPropertyEditor()
  {
  }

  public void clearContext()
  {
    // Clears every piece of context and detaches the listener from any existing chooser.
    _setContext(null, null, null, null);
  }

  public void setContext(PropertyEditorContext context)
  {
    _setContext(context.getXmlContext(), context.getKey(), context.getNode(), context.getOwnerNode());
  }

  /**
   * The listener is removed from the old chooser so that chooser can no longer write values into
   * this editor. Root and items are cleared because both depend on the previous context's project.
   */
  private void _setContext(XmlContext context,
                           XmlKey key,
                           Node node, 
                           Node ownerNode)
  {
    if (_component != null && _listener != null)
    {
      _component.removeURLChooserListener(_listener);
    }
    _component = null;
    _context = context;
    _key = key;
    // A null key, as from clearContext, disallows directories.
    _directories = key == null ? false : "from-view-id".equals(key.getLocalName());
    _root = null;
    _attributeValueItems = null;
  }

  /**
   * The public setter also moves the chooser to the new value; compare _setValue.
   */
  public void setValue(Object value)
  {
    super.setValue(value);
    _updateSelectedURL(value);
  }

  public boolean supportsCustomEditor()
  {
    return true;
  }

  /**
   * Builds the chooser lazily, once per context, and returns null while no context is set. The
   * listener is created once and reused by every later chooser.
   */
  public Component getCustomEditor()
  {
    if (_component == null && _context != null)
    {
      if (_listener == null)
      {
        _listener = new Listener();
      }

      // Use the project's HTML root as base
      _checkRoot();
      // The HTML root serves as both the only root and the initial selection.
      final URLChooser chooser = new ExtendedChooser(new URL[] {_root}, _root);
      chooser.setSelectionMode(URLChooser.SINGLE_SELECTION);
      chooser.setShowJarsAsDirs(false);
      int scope = _directories ? URLChooser.FILES_AND_DIRECTORIES : URLChooser.FILES_ONLY;
      chooser.setSelectionScope(scope);
      chooser.addURLChooserListener(_listener);
      // The file filter limits the listing to files ending in .jsp or .jspx.
      chooser.setURLFilter(new DefaultURLFilter(FacesConfigEditor.getTranslatedString("NAVIGATION_FILTER_DESC"), 
                                            new String[] {".jsp", ".jspx"}));
      _component = chooser;
    }

    return _component;
  }

  /**
   * Caches the list until the context changes. With no context or no project, it returns an empty
   * list without caching, so a later call can try again. JSP nodes whose URL gives no spec
   * relative to the root are skipped, and the others get a leading '/', for example
   * "/pages/a.jsp".
   */
  public List getAttributeValueItems()
  {
    if (_attributeValueItems == null)
    {
      if (_context == null)
      {
        return Collections.EMPTY_LIST;
      }
      // Requires the context to be a JDevXmlContext.
      Project p = ((JDevXmlContext) _context).getProject();
      if (p == null)
      {
        return Collections.EMPTY_LIST;
      }
      _attributeValueItems = new ArrayList();
      _checkRoot();
      Iterator iter = findJspNodes(p);
      while (iter.hasNext())
      {
        oracle.ide.model.Node n = (oracle.ide.model.Node) iter.next();
        String s = URLFileSystem.toRelativeSpec(n.getURL(), _root, true);
        if (s != null)
        {
          _attributeValueItems.add(new DefaultAttributeValueItem('/' + s));
        }
      }
    }
    return _attributeValueItems;
  }

  /**
   * @see  oracle.bali.xml.util.AttributeValueItemProvider
   */
  public boolean hasCustomRenderer()
  {
    return false;
  }

  /**
   * @see oracle.bali.xml.util.AttributeValueItemProvider
   */
  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem item)
  {
    return null;
  }

  /**
   * Sets the given context only long enough for getAttributeValueItems to find the project, then
   * clears it. The cached item list outlives that step. The combo box is editable, so text that is
   * not in the list can also be typed.
   */
  public DefaultCellEditor getCellEditor(XmlContext xmlContext)
  {
    JComboBox comboBox = new JComboBox();
    _context = xmlContext;
    Iterator it = getAttributeValueItems().iterator();
    _context = null;
    while (it.hasNext())
    {
      comboBox.addItem(((DefaultAttributeValueItem)it.next()).getDisplayText());
    }
    comboBox.setEditable(true);
    return new DefaultCellEditor(comboBox);
  }
  
  private void _updateSelectedURL(Object value)
  {
    if (_component != null && value != null)
    {
      // Strip off the leading slash and the trailing wildcard
      String s = value.toString();
      if ( s.indexOf('/') == 0)
      {
        s = s.substring(1);
      }
      // The length test matters: for "", indexOf gives -1, which equals length-1, and substring(0,
      // -1) would throw. Only a single trailing '*' is stripped, because indexOf finds the first
      // one.
      if ( s.length() != 0 && s.indexOf('*') == s.length() - 1)
      {
        s = s.substring(0, s.length() - 1);
      }
      URL selected = URLFactory.newURL(_root, s);
      _component.setSelectedURL(selected);
    }
  }

  /**
   * Skips _updateSelectedURL, so a value coming from the chooser's own selection does not push
   * back into the chooser.
   */
  private void _setValue(Object value)
  {
    // Set the value without updating the chooser selection
    super.setValue(value);
  }

  /**
   * Computed once per context. It needs _context to be set, because it casts that context to reach
   * the project.
   */
  private void _checkRoot()
  {
    if (_root == null)
    {
      Project p = ((JDevXmlContext) _context).getProject();
      _root = J2eeSettings.getInstance(p).getHtmlRootDirectory();
    }
  }

  private URLChooser _component;
  private XmlContext _context;
  private XmlKey _key;
  private boolean _directories;
  private URLChooserAdapter _listener;
  private URL _root;
  private List _attributeValueItems;
  
  private class Listener
    extends URLChooserAdapter
  {
    public void listSelectionChanged(URLChooserEvent event)
    {
      URL selected = _component.getSelectedURL();

      // The selection is stored as '/' plus its path relative to the root.
      String s = '/' + URLFileSystem.toRelativeSpec(selected, _root, true);

      // A directory gets a trailing '*' when directories are allowed. Otherwise s becomes null and
      // the current value is kept unchanged.
      if (URLFileSystem.isDirectory(selected))
      {
        if (_directories)
        {
          s += '*';
        }
        else
        {
          s = null;
        }
      }
      if (s != null)
      {
        _setValue(s);
      }
    }
  }

  /**
   * Vetoes closing the chooser with a directory selected when
   * directories are not allowed as a selection
   */
  private class ExtendedChooser extends URLChooser 
    implements VetoableChangeListener
  {
    public ExtendedChooser(URL[] roots, URL selectedURL)
    {
      super(roots, selectedURL);
      addVetoableChangeListener(this);
    }

    /**
     * Vetoes only when "closed" changes to true while a directory is selected and directories are
     * not allowed; the exception carries an empty message.
     */
    public void vetoableChange(PropertyChangeEvent e)
      throws PropertyVetoException
    {
      if ("closed".equals( e.getPropertyName() ))
      {
        if (Boolean.TRUE.equals(e.getNewValue()))
        {
          if (!_directories)
          {
            if (URLFileSystem.isDirectory(getSelectedURL()))
            {
              throw new PropertyVetoException("", e);
            }
          }
        }
      }
    }
  }

  /**
   * Uses the project's web content set; with no such set, the iterator is empty. The filter keeps
   * nodes whose class is the JSP node class or a subclass of it.
   */
  private static Iterator findJspNodes(Project p)
  {
    ContentSet contentSet = ProjectContent.getInstance(p).getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY);
    if (contentSet == null)
    {
      return Collections.EMPTY_LIST.iterator();
    }
    URLFilter classURLFilter = new FileTypeURLFilter(new Class[] { JspConstants.getJspNodeClass() }, null, true);
    return contentSet.nodeIterator(null, null, classURLFilter);
  }

  /**
   * Accepts URLs by the class of their IDE node. With the intersect flag set, the URL must pass
   * both the base filter and the type test; without it, passing either one is enough.
   */
  private static class FileTypeURLFilter 
    implements URLFilter
  {
      /**
       * node classes to accept
       */
      private final Class[] m_FileTypes;
      private final URLFilter m_BaseFilter;
      private final boolean m_Intersect;

      FileTypeURLFilter(Class[] fileTypes, URLFilter baseFilter, boolean intersect)
      {
          m_FileTypes = fileTypes;
          m_BaseFilter = baseFilter;
          m_Intersect = intersect;
      }

      /**
       * As used here (intersect true, base null): the base check is skipped and a matching node
       * class returns true, anything else false. A failed node lookup counts as no match.
       */
      public boolean accept(URL url)
      {
          if (m_Intersect && m_BaseFilter != null)
          {
              if (!m_BaseFilter.accept(url))
                  return false;
          }
          if (m_FileTypes != null && m_FileTypes.length > 0)
          {
              try
              {
                  oracle.ide.model.Node node = NodeFactory.findOrCreate(url);
                  if (node != null)
                  {
                      Class nodeClass = node.getClass();
                      for (int i = 0; i < m_FileTypes.length; i++)
                      {
                        if (m_FileTypes[i].isAssignableFrom(nodeClass) )
                          return true;
                      }
                  }
              } catch (IllegalAccessException exc)
              {
              } catch (InstantiationException exc)
              {
              }
              if (m_Intersect)
                return false;
          }
          // Union mode: a URL that failed the type test can still be accepted by the base filter.
          if (!m_Intersect && m_BaseFilter != null)
          {
              return m_BaseFilter.accept(url);
          }
          return true;
      }

      /**
       * Equality is identity only.
       */
      public boolean equals(Object o)
      {
          return o == this;
      }

      public String toString()
      {
          return "";
      }
  }
  
}
