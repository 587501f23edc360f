/*
 * Turns a batch of XML node changes in a faces-config document into one FacesConfigEvent code. The
 * public mapping method first walks up from the changed node to the nearest recognised ancestor
 * element, then feeds the added, changed, removed and moved node lists through _process, which
 * calls _addEvents to append one event per node it can classify. If any node could not be
 * classified, or the classified nodes disagree, the result falls back to FACES_CONFIG_CHANGED.
 * printEvent writes an event code's name through Assert.println.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.ide.util.Assert;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.Node;

/**
 * Holds only static methods and constants; no instance state is kept between calls.
 */
public class FacesConfigEventMapper {
    /**
     * Internal mode codes passed from getMappedFacesConfigEvent to _addEvents; they are not
     * FacesConfigEvent values and are never returned.
     */
    private static final int ADDED = 0;
    private static final int REMOVED = 1;
    private static final int CHANGED = 2;

    /**
     * Returns a single specific event only when every node in the change details maps to the same
     * event code, and FACES_CONFIG_CHANGED otherwise. For example, two added managed-bean elements
     * give MANAGEDBEAN_ADDED twice, which collapses to MANAGEDBEAN_ADDED, while one added
     * managed-bean plus one added converter returns FACES_CONFIG_CHANGED.
     */
    public static int getMappedFacesConfigEvent(Node root,
                                                NodeChangeDetails nodeChangeDetails) {
        // The parameter is reassigned to the mapped ancestor, so later name checks use that
        // ancestor rather than the node that was passed in.
        root = _findMappedParentNode(root);
        if (root == null)
            return FacesConfigEvent.FACES_CONFIG_CHANGED;
        // Counts every node in the four lists so that nodes skipped by _process can be detected
        // later, when the number of events falls short of this total.
        int totalEvents = nodeChangeDetails.getAddedNodes().size() + nodeChangeDetails.getChangedNodes().size()+
            nodeChangeDetails.getRemovedNodes().size() + nodeChangeDetails.getMovedNodes().size();
        ArrayList<Integer> events = new ArrayList<Integer>();
        // A change directly under faces-config classifies each node by its own element name, so
        // adds and removes of whole sections keep their kind.
        if (root.getLocalName().equals("faces-config")) {
            _process(nodeChangeDetails.getAddedNodes().iterator(), events, null, ADDED);            
            _process(nodeChangeDetails.getChangedNodes().iterator(), events, null, CHANGED);            
            _process(nodeChangeDetails.getRemovedNodes().iterator(), events, null, REMOVED);
            // Moved nodes are reported as changes, not as a remove followed by an add.
            _process(nodeChangeDetails.getMovedNodes().iterator(), events, null, CHANGED);            
        }
        else {
            // Inside a mapped section, every node, whatever its own type, counts as a CHANGED
            // event of that section. Because the root's name here is always one of the ten names
            // _addEvents handles, each node adds exactly one event.
            _process(nodeChangeDetails.getAddedNodes().iterator(), events, root.getLocalName(), CHANGED);
            _process(nodeChangeDetails.getChangedNodes().iterator(), events, root.getLocalName(), CHANGED);            
            _process(nodeChangeDetails.getRemovedNodes().iterator(), events, root.getLocalName(), CHANGED);
            _process(nodeChangeDetails.getMovedNodes().iterator(), events, root.getLocalName(), CHANGED);            
        }
        // Non-element nodes and unrecognised element names add no event under faces-config, so a
        // shortfall means part of the change could not be classified.
        if (totalEvents != events.size())
            return FacesConfigEvent.FACES_CONFIG_CHANGED;
        // Duplicates are removed so that repeated identical events count as one kind.
        HashSet<Integer> eventSet = new HashSet<Integer>();
        for (Integer event:events)
            eventSet.add(event);
        // An empty change set also lands here: the total and event counts are both zero, and the
        // empty set gives FACES_CONFIG_CHANGED.
        if (eventSet.size()!=1)
            return FacesConfigEvent.FACES_CONFIG_CHANGED;
        return eventSet.iterator().next();
    }
    

    /**
     * When nodeName is non-null, every node is attributed to that name and the node itself is not
     * inspected. When nodeName is null, only XMLElement nodes are classified by their local name,
     * and other nodes are skipped without adding an event.
     */
    private static void _process(Iterator changeIt, ArrayList<Integer> events, String nodeName, int mode) {
        while (changeIt.hasNext()) {
            Object node = changeIt.next();
            if (nodeName!=null) {
                _addEvents(nodeName, events, mode);
            }
            else {
                if (node instanceof XMLElement) {
                    _addEvents(((XMLElement)node).getLocalName(), events, mode);                
                }
            }
        }
    }

    /**
     * Returns the nearest node, starting at root itself, whose local name is faces-config or one
     * of the ten section names. It returns null if the walk reaches the document, a null parent,
     * or a node without a local name. For example, a text node inside managed-bean-name climbs to
     * managed-bean-name, which is not mapped, and then to its managed-bean parent, which is
     * returned.
     */
    private static Node _findMappedParentNode(Node root) {
        if (root == null)
            return null;
        // A text node is replaced by the result of searching from its parent. That result is
        // already mapped or null, so the checks below simply return it again.
        if (root instanceof XMLText) {
            root = root.getParentNode();
            root = _findMappedParentNode(root);
            if (root == null)
                return null;
        }
        if (root instanceof XMLDocument)
            return null;
        String nodeName = root.getLocalName();
        // getLocalName can be null for nodes without a local name, and the equals checks below
        // would fail on null.
        if (nodeName == null)
            return null;                
        if (nodeName.equals("application"))
            return root;                    
        if (nodeName.equals("factory"))
            return root;                    
        if (nodeName.equals("component"))
            return root;                    
        if (nodeName.equals("converter"))
            return root;                    
        if (nodeName.equals("managed-bean"))
            return root;                    
        if (nodeName.equals("referenced-bean"))
            return root;                    
        if (nodeName.equals("lifecycle"))
            return root;                    
        if (nodeName.equals("validator"))
            return root;                    
        if (nodeName.equals("render-kit"))
            return root;                    
        if (nodeName.equals("navigation-rule"))
            return root;                    
        if (nodeName.equals("faces-config"))
            return root;                    
        // The walk recurses until a mapped name, the document node or a null parent ends it.
        return _findMappedParentNode(root.getParentNode());
    }

    /**
     * Appends the ADDED, REMOVED or CHANGED event for the given section name. A name not listed
     * here, including faces-config, adds nothing, which is what lets the caller's count check
     * detect unclassified nodes.
     */
    private static void _addEvents(String nodeName, ArrayList<Integer> events, int mode) {
        if (nodeName.equals("application")) {
            switch (mode) {
            case ADDED: events.add(FacesConfigEvent.APPLICATION_ADDED);break;
            case REMOVED: events.add(FacesConfigEvent.APPLICATION_REMOVED);break;
            case CHANGED: events.add(FacesConfigEvent.APPLICATION_CHANGED);break;
            }
        }
        else if (nodeName.equals("factory")) {
            switch (mode) {
            case ADDED: events.add(FacesConfigEvent.FACTORY_ADDED);break;
            case REMOVED: events.add(FacesConfigEvent.FACTORY_REMOVED);break;
            case CHANGED: events.add(FacesConfigEvent.FACTORY_CHANGED);break;
            }        
        }
        else if (nodeName.equals("component")) {
            switch (mode) {
            case ADDED: events.add(FacesConfigEvent.COMPONENT_ADDED);break;
            case REMOVED: events.add(FacesConfigEvent.COMPONENT_REMOVED);break;
            case CHANGED: events.add(FacesConfigEvent.COMPONENT_CHANGED);break;
            }
        }
        else if (nodeName.equals("converter")) {
            switch (mode) {
            case ADDED: events.add(FacesConfigEvent.CONVERTER_ADDED);break;
            case REMOVED: events.add(FacesConfigEvent.CONVERTER_REMOVED);break;
            case CHANGED: events.add(FacesConfigEvent.CONVERTER_CHANGED);break;
            }
        }
        else if (nodeName.equals("managed-bean")) {
            switch (mode) {
            case ADDED: events.add(FacesConfigEvent.MANAGEDBEAN_ADDED);break;
            case REMOVED: events.add(FacesConfigEvent.MANAGEDBEAN_REMOVED);break;
            case CHANGED: events.add(FacesConfigEvent.MANAGEDBEAN_CHANGED);break;
            }
        }
        else if (nodeName.equals("referenced-bean")) {
            switch (mode) {
            case ADDED: events.add(FacesConfigEvent.REFERENCEDBEAN_ADDED);break;
            case REMOVED: events.add(FacesConfigEvent.REFERENCEDBEAN_REMOVED);break;
            case CHANGED: events.add(FacesConfigEvent.REFERENCEDBEAN_CHANGED);break;
            }
        }
        else if (nodeName.equals("lifecycle")) {
            switch (mode) {
            case ADDED: events.add(FacesConfigEvent.LIFECYCLE_ADDED);break;
            case REMOVED: events.add(FacesConfigEvent.LIFECYCLE_REMOVED);break;
            case CHANGED: events.add(FacesConfigEvent.LIFECYCLE_CHANGED);break;
            }
        }
        else if (nodeName.equals("validator")) {
            switch (mode) {
            case ADDED: events.add(FacesConfigEvent.VALIDATOR_ADDED);break;
            case REMOVED: events.add(FacesConfigEvent.VALIDATOR_REMOVED);break;
            case CHANGED: events.add(FacesConfigEvent.VALIDATOR_CHANGED);break;
            }
        }
        else if (nodeName.equals("render-kit")) {
            switch (mode) {
            case ADDED: events.add(FacesConfigEvent.RENDERKIT_ADDED);break;
            case REMOVED: events.add(FacesConfigEvent.RENDERKIT_REMOVED);break;
            case CHANGED: events.add(FacesConfigEvent.RENDERKIT_CHANGED);break;
            }
        }
        else if (nodeName.equals("navigation-rule")) {
            switch (mode) {
            case ADDED: events.add(FacesConfigEvent.NAVIGATIONRULE_ADDED);break;
            case REMOVED: events.add(FacesConfigEvent.NAVIGATIONRULE_REMOVED);break;
            case CHANGED: events.add(FacesConfigEvent.NAVIGATIONRULE_CHANGED);break;
            }
        }
    }

    /**
     * Prints the symbolic name of an event code, for example one returned by
     * getMappedFacesConfigEvent.
     */
    public static void printEvent(int event) {
            switch (event) {
            case FacesConfigEvent.APPLICATION_ADDED: Assert.println("APPLICATION_ADDED");break;
            case FacesConfigEvent.APPLICATION_REMOVED: Assert.println("APPLICATION_REMOVED");break;
            case FacesConfigEvent.APPLICATION_CHANGED: Assert.println("APPLICATION_CHANGED");break;
            case FacesConfigEvent.FACTORY_ADDED: Assert.println("FACTORY_ADDED");break;
            case FacesConfigEvent.FACTORY_REMOVED: Assert.println("FACTORY_REMOVED");break;
            case FacesConfigEvent.FACTORY_CHANGED: Assert.println("FACTORY_CHANGED");break;
            case FacesConfigEvent.COMPONENT_ADDED: Assert.println("COMPONENT_ADDED");break;
            case FacesConfigEvent.COMPONENT_REMOVED: Assert.println("COMPONENT_REMOVED");break;
            case FacesConfigEvent.COMPONENT_CHANGED: Assert.println("COMPONENT_CHANGED");break;
            case FacesConfigEvent.CONVERTER_ADDED: Assert.println("CONVERTER_ADDED");break;
            case FacesConfigEvent.CONVERTER_REMOVED: Assert.println("CONVERTER_REMOVED");break;
            case FacesConfigEvent.CONVERTER_CHANGED: Assert.println("CONVERTER_CHANGED");break;
            case FacesConfigEvent.MANAGEDBEAN_ADDED: Assert.println("MANAGEDBEAN_ADDED");break;
            case FacesConfigEvent.MANAGEDBEAN_REMOVED: Assert.println("MANAGEDBEAN_REMOVED");break;
            case FacesConfigEvent.MANAGEDBEAN_CHANGED: Assert.println("MANAGEDBEAN_CHANGED");break;
            case FacesConfigEvent.REFERENCEDBEAN_ADDED: Assert.println("REFERENCEDBEAN_ADDED");break;
            case FacesConfigEvent.REFERENCEDBEAN_REMOVED: Assert.println("REFERENCEDBEAN_REMOVED");break;
            case FacesConfigEvent.REFERENCEDBEAN_CHANGED: Assert.println("REFERENCEDBEAN_CHANGED");break;
            case FacesConfigEvent.LIFECYCLE_ADDED: Assert.println("LIFECYCLE_ADDED");break;
            case FacesConfigEvent.LIFECYCLE_REMOVED: Assert.println("LIFECYCLE_REMOVED");break;
            case FacesConfigEvent.LIFECYCLE_CHANGED: Assert.println("LIFECYCLES_CHANGED");break;
            case FacesConfigEvent.VALIDATOR_ADDED: Assert.println("VALIDATOR_ADDED");break;
            case FacesConfigEvent.VALIDATOR_REMOVED: Assert.println("VALIDATOR_REMOVED");break;
            case FacesConfigEvent.VALIDATOR_CHANGED: Assert.println("VALIDATOR_CHANGED");break;
            case FacesConfigEvent.RENDERKIT_ADDED: Assert.println("RENDERKIT_ADDED");break;
            case FacesConfigEvent.RENDERKIT_REMOVED: Assert.println("RENDERKIT_REMOVED");break;
            case FacesConfigEvent.RENDERKIT_CHANGED: Assert.println("RENDERKIT_CHANGED");break;
            case FacesConfigEvent.NAVIGATIONRULE_ADDED: Assert.println("NAVIGATIONRULE_ADDED");break;
            case FacesConfigEvent.NAVIGATIONRULE_REMOVED: Assert.println("NAVIGATIONRULE_REMOVED");break;
            case FacesConfigEvent.NAVIGATIONRULE_CHANGED: Assert.println("NAVIGATIONRULE_CHANGED");break;
            case FacesConfigEvent.FACES_CONFIG_CHANGED: Assert.println("FACES_CONFIG_CHANGED");break;
            case FacesConfigEvent.FACES_CONFIG_DESTROYED: Assert.println("FACES_CONFIG_DESTROYED");break;
            // Codes that match none of the cases above print a fixed placeholder instead of
            // throwing.
            default: Assert.println("NO EVENT SELECTED");break;
            }
    }
}
