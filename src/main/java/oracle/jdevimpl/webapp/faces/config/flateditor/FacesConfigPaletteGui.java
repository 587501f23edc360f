package oracle.jdevimpl.webapp.faces.config.flateditor;

import oracle.bali.xml.gui.jdev.palette.JDevPaletteGui;
import oracle.bali.xml.model.XmlView;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.palette.PalettePage;

/**
 * A palette GUI for faces-config files that shows its pages only
 * while a code editor or the faces-config editor is current.
 */
public class FacesConfigPaletteGui extends JDevPaletteGui
  {
    /**
     * Creates a new FacesConfigPaletteGui, associated with
     * the specified view.
     * @param view the enclosing view
     */
    public FacesConfigPaletteGui(XmlView view)
      {
        super(view);
      }

      /**
       * Pages show only while the current editor is a code editor or the faces-config editor. With
       * no current editor, instanceof is false and nothing shows.
       */
      protected boolean canShowPageHook( final PalettePage page )
      {
          final Editor ced = EditorManager.getEditorManager().getCurrentEditor();
          return ( (ced instanceof CodeEditor) || (ced instanceof FacesConfigEditor) );
      }

  }
