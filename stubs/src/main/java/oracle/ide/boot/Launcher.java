// Stands in for JDeveloper's launcher (oracle.ide.boot.Launcher): the host's part and no more.
package oracle.ide.boot;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.gui.jdev.explorer.XmlExplorer;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.layout.Layout;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.MenuSpec;
import oracle.jdeveloper.appoverview.XMLCategoryDataProvider;
import oracle.jdeveloper.builder.AbstractBuilder;
import oracle.jdeveloper.model.J2eeSettings;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts the host on a project folder: reads every META-INF/extension.xml on
 * the class path, initializes each addin, opens the project's
 * WEB-INF/faces-config.xml in its registered default editor (in a tab named
 * by the node and the editor addin's menu label, the editor's fixed top
 * margin above its GUI) with the registered structure pane beside it and
 * the palette when the editor's layout asks for it, and offers the gallery's
 * items under File &gt; New, a Save and the application overview.
 */
public class Launcher
{
  private final List<EditorAddin> _addins = new ArrayList<EditorAddin>();
  private final List<AbstractBuilder> _galleryItems = new ArrayList<AbstractBuilder>();
  private final List<XMLCategoryDataProvider> _overviewProviders = new ArrayList<XMLCategoryDataProvider>();
  private final List<Editor> _tabEditors = new ArrayList<Editor>();
  private Project _project;
  private JFrame _frame;
  private JTabbedPane _editorTabs;
  private JSplitPane _split;
  private JPanel _palettePanel;

  public static void main(String[] args) throws Exception
  {
    if (args.length != 1)
    {
      System.err.println("usage: Launcher <project folder>");
      System.exit(2);
    }
    SwingUtilities.invokeAndWait(() -> {
      Launcher launcher = new Launcher();
      launcher.start(new File(args[0]));
      launcher.getFrame().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      launcher.getFrame().setVisible(true);
    });
  }

  /**
   * Loads the extensions and opens the project; call on the event thread.
   */
  public void start(File projectFolder)
  {
    Ide.getIdeArgs().setCreateUI(true);
    _loadExtensions();
    _buildFrame();
    _project = new Project(URLFactory.newDirURL(projectFolder.getAbsolutePath()));
    Ide.setActiveProject(_project);
    _frame.setTitle("JDeveloper - " + _project.getShortLabel());
    URL facesConfig = URLFactory.newURL(J2eeSettings.getInstance(_project).getHtmlRootDirectory(),
                                        "WEB-INF/faces-config.xml");
    if (URLFileSystem.exists(facesConfig))
      EditorManager.getEditorManager().openDefaultEditorInFrame(facesConfig);
  }

  public JFrame getFrame()
  {
    return _frame;
  }

  public Project getProject()
  {
    return _project;
  }

  public List<AbstractBuilder> getGalleryItems()
  {
    return Collections.unmodifiableList(_galleryItems);
  }

  public List<XMLCategoryDataProvider> getOverviewProviders()
  {
    return Collections.unmodifiableList(_overviewProviders);
  }

  /**
   * Runs a gallery item on the project and opens what it added.
   */
  public void runGalleryItem(AbstractBuilder item)
  {
    List<Node> added = new ArrayList<Node>();
    Observer observer = (observed, change) -> {
      if (change.getMessageID() == UpdateMessage.CHILD_ADDED)
        for (Object o : change.getAddObjects())
          added.add((Node) o);
    };
    _project.attach(observer);
    try
    {
      item.invoke(new Context(null, null, _project, null));
    }
    finally
    {
      _project.detach(observer);
    }
    for (Node node : added)
      EditorManager.getEditorManager().openEditor(node);
  }

  /**
   * Saves every open document that has unsaved changes.
   */
  public void saveAll()
  {
    for (Editor editor : EditorManager.getEditorManager().getEditors())
    {
      Node node = editor.getContext().getNode();
      if (node.isDirty())
        node.save();
    }
  }

  private void _loadExtensions()
  {
    try
    {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      for (URL url : Collections.list(loader.getResources("META-INF/extension.xml")))
      {
        Document doc;
        try (InputStream in = url.openStream())
        {
          doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        }
        for (String name : _texts(doc, "addin"))
        {
          EditorAddin addin = (EditorAddin) _create(loader, name);
          addin.initialize();
          _addins.add(addin);
        }
        for (String name : _texts(doc, "gallery-item"))
          _galleryItems.add((AbstractBuilder) _create(loader, name));
        for (String name : _texts(doc, "app-overview-provider"))
          _overviewProviders.add((XMLCategoryDataProvider) _create(loader, name));
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot load the extensions", e);
    }
  }

  private static List<String> _texts(Document doc, String tag)
  {
    List<String> texts = new ArrayList<String>();
    NodeList list = doc.getElementsByTagName(tag);
    for (int i = 0; i < list.getLength(); i++)
      texts.add(((Element) list.item(i)).getTextContent().trim());
    return texts;
  }

  private static Object _create(ClassLoader loader, String name) throws ReflectiveOperationException
  {
    return Class.forName(name, true, loader).getDeclaredConstructor().newInstance();
  }

  private void _buildFrame()
  {
    _frame = new JFrame("JDeveloper");
    _editorTabs = new JTabbedPane();
    _palettePanel = new JPanel(new BorderLayout());
    _split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JPanel(), _editorTabs);
    _split.setDividerLocation(260);
    JPanel content = new JPanel(new BorderLayout());
    content.add(_split, BorderLayout.CENTER);
    content.add(_palettePanel, BorderLayout.EAST);
    _frame.setContentPane(content);
    _frame.setJMenuBar(_buildMenus());
    _frame.setSize(new Dimension(1200, 800));

    EditorManager.getEditorManager().setEditorHost(this::_showEditor);
    _editorTabs.addChangeListener(e -> {
      int index = _editorTabs.getSelectedIndex();
      if (index >= 0)
      {
        EditorManager.getEditorManager().setCurrentEditor(_tabEditors.get(index));
        _showPanes(_tabEditors.get(index));
      }
    });
  }

  private JMenuBar _buildMenus()
  {
    JMenuBar bar = new JMenuBar();
    JMenu file = new JMenu("File");
    JMenu newMenu = new JMenu("New");
    for (AbstractBuilder item : _galleryItems)
    {
      JMenuItem menuItem = new JMenuItem(item.getShortLabel(), item.getLargeIcon());
      menuItem.setToolTipText(item.getLongLabel());
      menuItem.addActionListener(e -> runGalleryItem(item));
      newMenu.add(menuItem);
    }
    file.add(newMenu);
    JMenuItem save = new JMenuItem("Save All");
    save.addActionListener(e -> saveAll());
    file.add(save);
    bar.add(file);
    JMenu view = new JMenu("View");
    JMenuItem overview = new JMenuItem("Application Overview");
    overview.addActionListener(e -> _showOverview());
    view.add(overview);
    bar.add(view);
    return bar;
  }

  private void _showEditor(Editor editor)
  {
    int index = _tabEditors.indexOf(editor);
    if (index < 0)
    {
      _tabEditors.add(editor);
      Node node = editor.getContext().getNode();
      String label = node.getShortLabel();
      for (EditorAddin addin : _addins)
      {
        MenuSpec spec = addin.getMenuSpecification();
        if (addin.getEditorClass() == editor.getClass() && spec != null)
          label += " - " + spec.getLabel();
      }
      JPanel gui = new JPanel(new BorderLayout());
      gui.add(editor.getGUI(), BorderLayout.CENTER);
      Component margin = editor.getFixedTopMargin();
      if (margin != null)
        gui.add(margin, BorderLayout.NORTH);
      _editorTabs.addTab(label, node.getIcon(), gui);
      index = _tabEditors.size() - 1;
    }
    _editorTabs.setSelectedIndex(index);
    _showPanes(editor);
  }

  /**
   * The structure pane registered for the editor's node and editor classes,
   * and the palette when the editor's preferred layout shows it.
   */
  private void _showPanes(Editor editor)
  {
    Node node = editor.getContext().getNode();
    Component structure = new JPanel();
    try
    {
      Object explorer = ExplorerManager.getExplorerManager().createExplorer(node.getClass(), editor.getClass());
      if (explorer instanceof XmlExplorer)
      {
        ((XmlExplorer) explorer).setContext(editor.getContext());
        structure = ((XmlExplorer) explorer).getGUI();
      }
    }
    catch (ReflectiveOperationException e)
    {
      structure = new JPanel();
    }
    _split.setLeftComponent(structure);
    _split.setDividerLocation(260);

    _palettePanel.removeAll();
    Layout layout = EditorManager.getEditorManager().getLayout("XML Editing");
    if (node instanceof XMLSourceNode && Boolean.parseBoolean(layout.getProperty("Layout.ShowPalette")))
    {
      Component palette = JDevXmlGuiFactory.getGui(XMLSourceNode.getXmlContext(editor.getContext()),
                                                   XmlUsage.COMPONENT_PALETTE).getGUI();
      _palettePanel.add(new JScrollPane(palette), BorderLayout.CENTER);
      _palettePanel.setPreferredSize(new Dimension(220, 10));
    }
    _palettePanel.revalidate();
    _frame.getContentPane().repaint();
  }

  private void _showOverview()
  {
    StringBuilder text = new StringBuilder();
    for (XMLCategoryDataProvider provider : _overviewProviders)
      for (URL url : provider.getURLs(_project))
        text.append(url.getPath()).append('\n');
    JOptionPane.showMessageDialog(_frame, text.length() == 0 ? "No documents" : text.toString(),
                                  "Application Overview", JOptionPane.INFORMATION_MESSAGE);
  }
}
