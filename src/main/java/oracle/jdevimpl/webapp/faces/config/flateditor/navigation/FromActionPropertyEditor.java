package oracle.jdevimpl.webapp.faces.config.flateditor.navigation;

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
import oracle.ide.model.Project;

import org.w3c.dom.Node;

import sun.beans.editors.StringEditor;

/**
 * Property editor for from-action values that offers the from-outcomes
 * of the enclosing navigation-rule as choices.
 * 
 * Before getAttributeValueItems is called, setContext (or getCellEditor /
 * getValueItemsIterator) sets the context and the navigation-rule node,
 * so that all the data it needs is available.
 * 
 * @see oracle.jdevimpl.webapp.faces.config.flateditor.navigation.FromActionUtils
 * @see oracle.jdevimpl.webapp.faces.config.flateditor.navigation.FromActionValidator
 */
public class FromActionPropertyEditor
  extends StringEditor
  implements AttributeValueItemProvider, ContextualPropertyEditor {
    public FromActionPropertyEditor() {
        super();
    }

    /**
     * Build the list of from-outcome items on the fly.  _context and
     * either _ownerNode or _navigationRule must be set beforehand by
     * _setContext, getCellEditor or getValueItemsIterator.
     * @return the from-outcome items, or an empty list if no context is set
     */
    public List getAttributeValueItems() {

        // Either path needs _context. The owner-node path also needs the owner's parent, which is
        // taken as the navigation-rule. Otherwise the rule passed straight to getCellEditor or
        // getValueItemsIterator is used.
        if (((_context != null) &&
            (_ownerNode != null) && (_ownerNode.getParentNode() != null)) ||
            ((_context != null) && (_navigationRule != null))) {  
            Project project = _context.getProject();
            if (project == null) {
                return Collections.EMPTY_LIST;
            }
            
            Node navigationRule = null;
            // When both are set, the owner node's parent wins over _navigationRule.
            if (_ownerNode != null) {
                navigationRule = _ownerNode.getParentNode();
            } else {
                navigationRule = _navigationRule;
            }
            // navigationRule is declared as Node, so this calls the overload that reads the
            // from-view-id child from the DOM.
            final List list = FromActionUtils.getFromOutcomes(project, navigationRule);

            final ArrayList toReturn = new ArrayList(list.size());

            for (final Iterator i = list.iterator(); i.hasNext(); ) {
                toReturn.add(new DefaultAttributeValueItem(i.next().toString()));
            }

            return toReturn;
        } else {
            return Collections.EMPTY_LIST;
        }
    }

    public boolean hasCustomRenderer() {
        return false;
    }

    public ListCellRenderer getCustomListCellRenderer(AttributeValueItem attrValue) {
        return null;
    }

    public void clearContext() {
        _setContext(null, null, null, null);
    }

    public void setContext(PropertyEditorContext context) {
        _setContext(context.getXmlContext(), context.getKey(), context.getNode(), context.getOwnerNode());
    }

    /**
     * This method is called when building the table editor.
     * 
     * This call is also used to pass in our navigation rule.
     */
    public DefaultCellEditor getCellEditor(XmlContext xmlContext, Node navigationRule) {

        // The context and rule are set only for this one lookup and cleared right after. A later
        // call through setContext therefore does not see a stale rule. The iterator walks a list
        // that is already built, so clearing the fields does not affect it.
        _context = (JDevXmlContext) xmlContext;
        _navigationRule = navigationRule;
        final Iterator it = getAttributeValueItems().iterator();
        _context = null;
        _navigationRule = null;
        JComboBox comboBox = new JComboBox();

        while (it.hasNext()) {
            // The cast holds because getAttributeValueItems only ever builds
            // DefaultAttributeValueItem entries.
            comboBox.addItem(((DefaultAttributeValueItem) it.next()).getDisplayText());
        }

        // Editable so a value that is not one of the listed outcomes can still be typed in.
        comboBox.setEditable(true);

        return new DefaultCellEditor(comboBox);
    }
    
    public Iterator getValueItemsIterator(XmlContext xmlContext, Node navigationRule) {

        // Same set-call-clear pattern as getCellEditor, so the fields are null again on return.
        _context = (JDevXmlContext) xmlContext;
        _navigationRule = navigationRule;
        final Iterator it = getAttributeValueItems().iterator();
        _context = null;
        _navigationRule = null;
        return it;
    }

    /**
     * key and node are ignored. _navigationRule is left untouched, so clearContext does not reset
     * it.
     */
    private void _setContext(XmlContext xmlContext, XmlKey key, Node node, Node ownerNode) {
        _context = (JDevXmlContext) xmlContext;
        _ownerNode = ownerNode;
    }

    private JDevXmlContext _context;
    private Node           _ownerNode;
    // Navigation-rule node passed in directly, used when no owner node is set.
    Node                   _navigationRule;
    }
