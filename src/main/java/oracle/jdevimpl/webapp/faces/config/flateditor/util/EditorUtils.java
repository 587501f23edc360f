/*
 * Chooses the Swing cell editor for a table column from the property-editor name that the XML
 * metadata resolver reports for a node. A null name gives a text-field editor, and "JAVACLASSNAME"
 * gives a cell editor backed by the JDeveloper class picker. Any other name is loaded as a class.
 * One that is a PropertyEditorSupport, ContextualPropertyEditor and AttributeValueItemProvider
 * yields an editable combo box of value-item display texts. A plain PropertyEditorSupport yields a
 * combo box of its tags. Class-loading and instantiation failures are logged and fall back to the
 * text field.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.util;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.gui.jdev.inspector.editors.JDevClassPickerEditor;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.jdeveloper.xml.flat.SimpleNodeResolver;
import oracle.jdeveloper.xml.flat.XmlCellEditor;
import oracle.jdevimpl.webapp.faces.config.flateditor.navigation.FromActionPropertyEditor;

import org.w3c.dom.Node;

public class EditorUtils {

  /**
   * hashMap maps element names to related DOM nodes; only its "navigation-rule" entry is read, and
   * only for a from-action node. A null node skips the metadata lookup, so propertyEditor stays
   * null and the column gets the text-field editor.
   */
  public static void setCellEditor(TableColumn column, 
                                   Node node, 
                                   XmlModel xmlModel, 
                                   HashMap<String, Object> hashMap) {
        
        XmlMetadataResolver xmlMetadataResolver = xmlModel.getXmlMetadataResolver();
        String propertyEditor = null;
        XmlKey key = null;
        if (node != null) {                
                propertyEditor = xmlMetadataResolver.getPropertyEditor(node);
                key = xmlModel.getNodeXmlKey(node);                
        }
        try {
            if (propertyEditor == null) {
                // A FacesConfigCellEditor around a JTextField is the default, used both here and
                // in the catch fallback.
                column.setCellEditor(new FacesConfigCellEditor(new JTextField()));
            } else if (propertyEditor.equals("JAVACLASSNAME")) {
                //Get the property editor context
                PropertyEditorContext propertyEditorContext = PropertyEditorContext.create(xmlModel.getContext(), key, node, 
                                                                                           node, key, 
                                                                                           node.getParentNode(), node);

                JDevClassPickerEditor jdcp = new JDevClassPickerEditor();
                jdcp.setContext(propertyEditorContext);
                SimpleNodeResolver resolver = new SimpleNodeResolver(node);
                
                //Cell editor backed by the class picker
                XmlCellEditor classEditor = new XmlCellEditor(xmlModel.getContext(),
                                                              key, null, resolver, jdcp, XmlCellEditor.FocusLostBehavior.STOP_CELL_EDITING);
                column.setCellEditor(classEditor);
            } else {
                
                // Node is non-null here, since a null node leaves propertyEditor null. A
                // ClassNotFoundException thrown here ends in the logged text-field fallback.
                Class editorClass = ClassLoaderUtils.loadClass(propertyEditor);
                // All three types are needed for the value-item path. A class that is only a
                // PropertyEditorSupport takes the tags path below. A class that is none of them
                // leaves the column's current cell editor unchanged.
                if (PropertyEditorSupport.class.isAssignableFrom(editorClass) &&
                                  ContextualPropertyEditor.class.isAssignableFrom(editorClass) &&
                                  AttributeValueItemProvider.class.isAssignableFrom(editorClass)) { 
                        //For from-action, the enclosing navigation rule supplies the values
                        if (node.getLocalName().equals("from-action") && hashMap != null && hashMap.containsKey("navigation-rule")) {
                                // For from-action, the values come from the navigation-rule node
                                // through FromActionPropertyEditor, not from the editor class the
                                // resolver named.
                                Node navigationRule = (Node) hashMap.get("navigation-rule");
                                FromActionPropertyEditor fromActionPropertyEditor = new FromActionPropertyEditor();
                                column.setCellEditor( 
                                        getCellEditor(fromActionPropertyEditor.getValueItemsIterator(xmlModel.getContext(), navigationRule)));
                        } else {       
                                // A new editor instance is built on each call. A class without an
                                // accessible no-argument constructor ends in the logged fallback
                                // through InstantiationException or IllegalAccessException.
                                Class theClass = Class.forName(propertyEditor);
                                Object editor = theClass.newInstance();
            
                                //Get the property editor context
                                PropertyEditorContext propertyEditorContext = PropertyEditorContext.create(xmlModel.getContext(), key, node, 
                                                                                                           node, key, 
                                                                                                           node.getParentNode(), node);
                                //Set the context for ContextualPropertyEditor                                                                                           
                                ((ContextualPropertyEditor) editor).setContext( propertyEditorContext );

                                //Invoke the method to get the list of AttributeValueItems                        
                                List list = ((AttributeValueItemProvider) editor).getAttributeValueItems();
                                xmlMetadataResolver.getAttributeValueProvider(node);          

                                //The context is unset for ContextualPropertyEditor
                                ((ContextualPropertyEditor) editor).clearContext();
                                column.setCellEditor(getCellEditor(list.iterator())); 
                        }           
                } else if (PropertyEditorSupport.class.isAssignableFrom(editorClass)) {

                        Class theClass = Class.forName(propertyEditor);
                        PropertyEditorSupport propertyEditorSupport = (PropertyEditorSupport) theClass.newInstance();
                        String[] tags = propertyEditorSupport.getTags();
                        // A JComboBox is not editable by default, so only the listed tags can be
                        // chosen in this editor.
                        column.setCellEditor(getCellEditor(tags));                          
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException ex) {
            //The named property editor cannot be used: fall back to a plain text editor
            Logger.getLogger(EditorUtils.class.getName()).log(Level.WARNING, "Cannot use property editor " + propertyEditor, ex);
            column.setCellEditor(new FacesConfigCellEditor(new JTextField()));
        }
    }

    
    private static DefaultCellEditor getCellEditor( String[] tags ){
        JComboBox comboBox = new JComboBox();
        for( int i=0;i<tags.length;i++ ){
            comboBox.addItem( tags[i] );
        }
        return new FacesConfigCellEditor(comboBox);
    }

    /**
     * Each item must be a DefaultAttributeValueItem, or the cast throws a ClassCastException that
     * setCellEditor does not catch. Only display texts are added, and the box is made editable so
     * values outside the list can still be typed.
     */
    private static DefaultCellEditor getCellEditor(Iterator it){
        JComboBox comboBox = new JComboBox();
        

            while( it.hasNext() ){
                DefaultAttributeValueItem dav = (DefaultAttributeValueItem) it.next();
                comboBox.addItem( dav.getDisplayText() );
            }
            comboBox.setEditable(true);
        
        return new FacesConfigCellEditor(comboBox);
    }

}
