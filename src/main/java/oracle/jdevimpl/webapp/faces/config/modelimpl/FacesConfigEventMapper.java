package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.ide.util.Assert;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.Node;

public class FacesConfigEventMapper {
    private static final int ADDED = 0;
    private static final int REMOVED = 1;
    private static final int CHANGED = 2;

    public static int getMappedFacesConfigEvent(Node root,
                                                NodeChangeDetails nodeChangeDetails) {
        root = _findMappedParentNode(root);
        if (root == null)
            return 1073741824; // FACES_CONFIG_CHANGED
        int totalEvents = nodeChangeDetails.getAddedNodes().size() + nodeChangeDetails.getChangedNodes().size()+
            nodeChangeDetails.getRemovedNodes().size() + nodeChangeDetails.getMovedNodes().size();
        ArrayList<Integer> events = new ArrayList<Integer>();
        if (root.getLocalName().equals("faces-config")) {
            _process(nodeChangeDetails.getAddedNodes().iterator(), events, null, ADDED);            
            _process(nodeChangeDetails.getChangedNodes().iterator(), events, null, CHANGED);            
            _process(nodeChangeDetails.getRemovedNodes().iterator(), events, null, REMOVED);
            _process(nodeChangeDetails.getMovedNodes().iterator(), events, null, CHANGED);            
        }
        else {
            _process(nodeChangeDetails.getAddedNodes().iterator(), events, root.getLocalName(), CHANGED);
            _process(nodeChangeDetails.getChangedNodes().iterator(), events, root.getLocalName(), CHANGED);            
            _process(nodeChangeDetails.getRemovedNodes().iterator(), events, root.getLocalName(), CHANGED);
            _process(nodeChangeDetails.getMovedNodes().iterator(), events, root.getLocalName(), CHANGED);            
        }
        if (totalEvents != events.size())
            return 1073741824;
        HashSet<Integer> eventSet = new HashSet<Integer>();
        for (Integer event:events)
            eventSet.add(event);
        if (eventSet.size()!=1)
            return 1073741824;
        return eventSet.iterator().next();
    }
    

    private static void _process(Iterator changeIt, ArrayList<Integer> events, String nodeName, int mode) {
        while (changeIt.hasNext()) {
            Object object = changeIt.next();
            if (nodeName!=null) {
                _addEvents(nodeName, events, mode);
            }
            else {
                if (object instanceof XMLElement) {
                    _addEvents(((XMLElement)object).getLocalName(), events, mode);                
                }
            }
        }
    }

    private static Node _findMappedParentNode(Node root) {
        if (root == null)
            return null;
        if (root instanceof XMLText) {
            root = root.getParentNode();
            root = _findMappedParentNode(root);
            if (root == null)
                return null;
        }
        if (root instanceof XMLDocument)
            return null;
        String nodeName = root.getLocalName();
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
        return _findMappedParentNode(root.getParentNode());
    }

    private static void _addEvents(String nodeName, ArrayList<Integer> events, int mode) {
        if (nodeName.equals("application")) {
            switch (mode) {
            case ADDED: events.add(1);break;
            case REMOVED: events.add(2);break;
            case CHANGED: events.add(4);break;
            }
        }
        else if (nodeName.equals("factory")) {
            switch (mode) {
            case ADDED: events.add(8);break;
            case REMOVED: events.add(16);break;
            case CHANGED: events.add(32);break;
            }        
        }
        else if (nodeName.equals("component")) {
            switch (mode) {
            case ADDED: events.add(64);break;
            case REMOVED: events.add(128);break;
            case CHANGED: events.add(256);break;
            }
        }
        else if (nodeName.equals("converter")) {
            switch (mode) {
            case ADDED: events.add(512);break;
            case REMOVED: events.add(1024);break;
            case CHANGED: events.add(2048);break;
            }
        }
        else if (nodeName.equals("managed-bean")) {
            switch (mode) {
            case ADDED: events.add(4096);break;
            case REMOVED: events.add(8192);break;
            case CHANGED: events.add(16384);break;
            }
        }
        else if (nodeName.equals("referenced-bean")) {
            switch (mode) {
            case ADDED: events.add(32768);break;
            case REMOVED: events.add(65536);break;
            case CHANGED: events.add(131072);break;
            }
        }
        else if (nodeName.equals("lifecycle")) {
            switch (mode) {
            case ADDED: events.add(262144);break;
            case REMOVED: events.add(524288);break;
            case CHANGED: events.add(1048576);break;
            }
        }
        else if (nodeName.equals("validator")) {
            switch (mode) {
            case ADDED: events.add(2097152);break;
            case REMOVED: events.add(4194304);break;
            case CHANGED: events.add(8388608);break;
            }
        }
        else if (nodeName.equals("render-kit")) {
            switch (mode) {
            case ADDED: events.add(16777216);break;
            case REMOVED: events.add(33554432);break;
            case CHANGED: events.add(67108864);break;
            }
        }
        else if (nodeName.equals("navigation-rule")) {
            switch (mode) {
            case ADDED: events.add(134217728);break;
            case REMOVED: events.add(268435456);break;
            case CHANGED: events.add(536870912);break;
            }
        }
    }

    public static void printEvent(int event) {
            switch (event) {
            case 1: Assert.println("APPLICATION_ADDED");break;
            case 2: Assert.println("APPLICATION_REMOVED");break;
            case 4: Assert.println("APPLICATION_CHANGED");break;
            case 8: Assert.println("FACTORY_ADDED");break;
            case 16: Assert.println("FACTORY_REMOVED");break;
            case 32: Assert.println("FACTORY_CHANGED");break;
            case 64: Assert.println("COMPONENT_ADDED");break;
            case 128: Assert.println("COMPONENT_REMOVED");break;
            case 256: Assert.println("COMPONENT_CHANGED");break;
            case 512: Assert.println("CONVERTER_ADDED");break;
            case 1024: Assert.println("CONVERTER_REMOVED");break;
            case 2048: Assert.println("CONVERTER_CHANGED");break;
            case 4096: Assert.println("MANAGEDBEAN_ADDED");break;
            case 8192: Assert.println("MANAGEDBEAN_REMOVED");break;
            case 16384: Assert.println("MANAGEDBEAN_CHANGED");break;
            case 32768: Assert.println("REFERENCEDBEAN_ADDED");break;
            case 65536: Assert.println("REFERENCEDBEAN_REMOVED");break;
            case 131072: Assert.println("REFERENCEDBEAN_CHANGED");break;
            case 262144: Assert.println("LIFECYCLE_ADDED");break;
            case 524288: Assert.println("LIFECYCLE_REMOVED");break;
            case 1048576: Assert.println("LIFECYCLES_CHANGED");break;
            case 2097152: Assert.println("VALIDATOR_ADDED");break;
            case 4194304: Assert.println("VALIDATOR_REMOVED");break;
            case 8388608: Assert.println("VALIDATOR_CHANGED");break;
            case 16777216: Assert.println("RENDERKIT_ADDED");break;
            case 33554432: Assert.println("RENDERKIT_REMOVED");break;
            case 67108864: Assert.println("RENDERKIT_CHANGED");break;
            case 134217728: Assert.println("NAVIGATIONRULE_ADDED");break;
            case 268435456: Assert.println("NAVIGATIONRULE_REMOVED");break;
            case 536870912: Assert.println("NAVIGATIONRULE_CHANGED");break;
            case 1073741824: Assert.println("FACES_CONFIG_CHANGED");break;
            case -2147483648: Assert.println("FACES_CONFIG_DESTROYED");break;
            default: Assert.println("NO EVENT SELECTED");break;
            }
    }
}
