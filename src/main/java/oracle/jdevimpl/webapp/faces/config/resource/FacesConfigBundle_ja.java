/*
 * Supplies Japanese-locale display text as a fixed table of string key/value pairs that the
 * standard ResourceBundle machinery reads. The keys are JSF configuration element names such as
 * managed-bean or navigation-rule, plus upper-case names for labels, column headings, dialog
 * titles and error messages. ResourceBundle.getBundle creates the class through its no-argument
 * constructor. ListResourceBundle then calls getContents, which returns the single static table,
 * and turns those pairs into its own lookup map the first time a key is requested. A key not
 * listed here is looked up in the parent bundle that getBundle chains in, and a key found nowhere
 * makes getString throw MissingResourceException.
 */
package oracle.jdevimpl.webapp.faces.config.resource;

import java.util.ListResourceBundle;

/**
 * The _ja suffix ties this class to the Japanese locale, because getBundle builds candidate class
 * names by appending locale suffixes to the base name it is asked for. Renaming the class or
 * moving its package means getBundle will no longer find it under that base name. Only getContents
 * is overridden here. Key lookup, key enumeration and fallback to the parent bundle all come from
 * ListResourceBundle.
 */
public class FacesConfigBundle_ja extends ListResourceBundle 
{
  /**
   * getBundle instantiates class-based bundles reflectively, and that requires a public
   * constructor taking no arguments. The constructor does no work because all data lives in the
   * static table.
   */
  public FacesConfigBundle_ja()
  {
  }
  
  /**
   * ListResourceBundle calls this when it builds its lookup map, which happens on the first key
   * lookup or key enumeration rather than at construction, and the map is then cached for the
   * instance. Each element must be a two-element array holding a String key and a non-null value;
   * a null key or value makes that build throw NullPointerException. If a key were listed twice,
   * the later pair would replace the earlier one, because pairs are loaded in array order.
   */
  public Object[][] getContents()
  {
    // Hands back the same static array object on every call, with no copy made, so every instance
    // of this bundle reads identical pairs.
    return contents;
  }
  /**
   * The key side is what callers pass to getString, and it must match exactly, including case,
   * hyphens and spellings as written here, such as TRANS_ADD_PHASELISETNER,
   * NEW_MANAGED_PROPERY_TITLE or WARNING_OVERRITE. Keys come in families: bare element names like
   * locale-config, the same names with a TRANS_ or display_ prefix, and upper-case constant names.
   * Every value is a String literal, which is what lets getString cast it; a non-String value
   * could only be read through getObject. Placeholders are numbered, not ordered:
   * ERROR_REQUIRED_MISSING_FORMAT places {1} before {0}, so argument 0 still fills {0} wherever it
   * sits in the text. Most *_UNIQUE messages take {0} and {1}, but ERROR_MANAGED_BEAN_UNIQUE takes
   * only {0}. ERROR_NOT_UNIQUE_DESC takes {0} to {2}, ERROR_MANAGED_BEAN_SCOPE and
   * ERROR_DUPLICATE_RENDERER take {0} to {3}, and ERROR_DUPLICATE_NAVIGATION_CASE takes {0} to
   * {5}.
   */
  static final Object[][] contents = 
  {
    { "ADD_TOOLTIP",       "\u8FFD\u52A0" },
    { "DELETE_TOOLTIP",    "\u524A\u9664" },
    { "GRAMMAR_NAME",      "JSF\u69CB\u6210\u8981\u7D20" },
    
    // Element names
    { "managed-bean"    ,  "\u30DE\u30CD\u30FC\u30B8\u30C9Bean" },
    { "navigation-rule" ,  "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30EB\u30FC\u30EB" },    
    { "validator"       ,  "\u30D0\u30EA\u30C7\u30FC\u30BF" },
    { "converter"       ,  "\u30B3\u30F3\u30D0\u30FC\u30BF" },
    { "referenced-bean" ,  "\u53C2\u7167\u5148\u306EBean" },
    { "render-kit"      ,  "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8" },
    { "lifecycle"       ,  "\u30E9\u30A4\u30D5\u30FB\u30B5\u30A4\u30AF\u30EB" },
    { "application"     ,  "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3" },
    { "factory"         ,  "\u30D5\u30A1\u30AF\u30C8\u30EA" },
    { "component"       ,  "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8" },
    
    // Name/ Label of Faces Config
    { "FACES_CONFIG_NAME", "Faces\u69CB\u6210" },
    
    // Trans item section
    { "TRANS_action-listener" ,    "\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30EA\u30B9\u30CA\u30FC\u306E\u7DE8\u96C6" },
    { "TRANS_default-render-kit-id", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8ID\u306E\u7DE8\u96C6"},
    { "TRANS_message-bundle",      "\u30E1\u30C3\u30BB\u30FC\u30B8\u30FB\u30D0\u30F3\u30C9\u30EB\u306E\u7DE8\u96C6" },
    { "TRANS_navigation-handler",  "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30CF\u30F3\u30C9\u30E9\u306E\u7DE8\u96C6" },
    { "TRANS_view-handler",        "\u30D3\u30E5\u30FC\u30FB\u30CF\u30F3\u30C9\u30E9\u306E\u7DE8\u96C6" },
    { "TRANS_state-manager",       "\u72B6\u614B\u30DE\u30CD\u30FC\u30B8\u30E3\u306E\u7DE8\u96C6" },
    { "TRANS_property-resolver",   "\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30EA\u30BE\u30EB\u30D0\u306E\u7DE8\u96C6" },
    { "TRANS_variable-resolver",   "\u5909\u6570\u30EA\u30BE\u30EB\u30D0\u306E\u7DE8\u96C6" },
    { "TRANS_el-resolver", "EL\u30EA\u30BE\u30EB\u30D0\u306E\u7DE8\u96C6" },
    { "TRANS_locale-config",       "\u30ED\u30B1\u30FC\u30EB\u69CB\u6210\u306E\u7DE8\u96C6" },
    // Singleton value Section labels
    { "action-listener" ,    "\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30EA\u30B9\u30CA\u30FC:" },
    { "default-render-kit-id", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8ID:"},
    { "message-bundle",      "\u30E1\u30C3\u30BB\u30FC\u30B8\u30FB\u30D0\u30F3\u30C9\u30EB:" },
    { "navigation-handler",  "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30CF\u30F3\u30C9\u30E9:" },
    { "view-handler",        "\u30D3\u30E5\u30FC\u30FB\u30CF\u30F3\u30C9\u30E9:" },
    { "state-manager",       "\u72B6\u614B\u30DE\u30CD\u30FC\u30B8\u30E3:" },
    { "property-resolver",   "\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30EA\u30BE\u30EB\u30D0:" },
    { "variable-resolver",   "\u5909\u6570\u30EA\u30BE\u30EB\u30D0:" },
    { "el-resolver", "EL\u30EA\u30BE\u30EB\u30D0:" },
    { "locale-config",       "\u30ED\u30B1\u30FC\u30EB\u69CB\u6210"},
    
    { "resource-bundle", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30D0\u30F3\u30C9\u30EB"},
    
    // general purpose labels
    { "NEW_LABEL", "\u65B0\u898F(&N)" },
    { "EDIT_LABEL", "\u7DE8\u96C6(&E)" },
    { "DELETE_LABEL", "\u524A\u9664(&D)" },
    { "LABEL_EDIT", "\u7DE8\u96C6" },
    { "TRANS_CHANGE_SELECTION", "\u9078\u629E\u306E\u5909\u66F4 " },
    { "TRANS_DELETE", "\u524A\u9664" },
    { "BROWSE_LABEL", "\u53C2\u7167(&B)..." },
    { "TRANS_ADD_COMPONENT", "\u65B0\u3057\u3044\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8" },
    
    // Add value section and table
    { "COLUMN_TYPE", "\u30BF\u30A4\u30D7" },
    { "COLUMN_CLASS", "\u30AF\u30E9\u30B9" },
    { "COLUMN_BASENAME", "\u30D9\u30FC\u30B9\u540D" },
    { "COLUMN_VARNAME", "\u5909\u6570\u540D" },
    
    // Factory labels
    { "application-factory", "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA:"},
    { "faces-context-factory", "\u30D5\u30A7\u30FC\u30B9\u30FB\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA:"},
    { "lifecycle-factory", "\u30E9\u30A4\u30D5\u30B5\u30A4\u30AF\u30EB\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA:"},
    { "render-kit-factory", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA:"},
    { "TRANS_application-factory","" },
    { "TRANS_faces-context-factory",""},
    { "TRANS_lifecycle-factory","" },
    { "TRANS_render-kit-factory",""},
    
    // Component section and table
    { "TRANS_ADD_ATTRIBUTE", "\u65B0\u898F\u5C5E\u6027" },
    { "COLUMN_NAME", "\u540D\u524D" },
    { "COLUMN_DEFAULT", "\u30C7\u30D5\u30A9\u30EB\u30C8\u5024" },
    { "COLUMN_SUGGESTED", "\u63A8\u5968\u5024" },
    { "ATTRIBUTE_CREATE", "\u5C5E\u6027\u306E\u4F5C\u6210" },
    { "ERROR_REQUIRED_MISSING", "\u5FC5\u9808\u8981\u7D20\u304C\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },
    { "ATTRIBUTE_ERROR_NAME", "\u5C5E\u6027\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "ATTRIBUTE_ERROR_CLASS", "\u5C5E\u6027\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "ATTRIBUTE_ERROR_UNIQUE", "\u540D\u524D\u304C{0}\u306E\u5C5E\u6027\u306F\u3001\u89AA{1}\u306B\u3059\u3067\u306B\u5B58\u5728\u3057\u307E\u3059\u3002" },
    { "PROPERTY_ERROR_NAME", "\u30D7\u30ED\u30D1\u30C6\u30A3\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "PROPERTY_ERROR_CLASS", "\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "LABEL_NAME", "\u540D\u524D(&N):"},
    { "LABEL_ID", "ID(&I):"},
    { "LABEL_CLASS", "\u30AF\u30E9\u30B9(&C):"},
    { "LABEL_DEFAULT", "\u30C7\u30D5\u30A9\u30EB\u30C8\u5024(&D):"},
    { "LABEL_SUGGESTED", "\u63A8\u5968\u5024(&S):"},
    { "LABEL_BASENAME",    "\u30D9\u30FC\u30B9\u540D" },
    { "LABEL_VARNAME",   "\u5909\u6570\u540D" },
    { "LABEL_BEANNAME", "Bean\u540D(&N):" },
    { "LABEL_CLASSNAME", "\u30AF\u30E9\u30B9\u540D(&C):" },
    { "LABEL_PACKAGE", "\u30D1\u30C3\u30B1\u30FC\u30B8(&P):" },
    { "LABEL_EXTENDS", "\u62E1\u5F35(&E):" },
    { "HEADING_ATTRIBUTES", "\u5C5E\u6027"},
    { "HEADING_PROPERTIES", "\u30D7\u30ED\u30D1\u30C6\u30A3"},
    { "HEADING_FACETS",  "\u30D5\u30A1\u30BB\u30C3\u30C8" },
    { "COMPONENT_NO_SELECTION", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },
    { "PROPERTY_CREATE", "\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u4F5C\u6210" },
    { "FACET_CREATE", "\u30D5\u30A1\u30BB\u30C3\u30C8\u306E\u4F5C\u6210" },
    { "FACET_NAME", "\u30D5\u30A1\u30BB\u30C3\u30C8\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093\u3002" },
    { "TRANS_ADD_FACET", "\u65B0\u898F\u30D5\u30A1\u30BB\u30C3\u30C8" },
    { "TRANS_ADD_PROPERTY", "\u65B0\u898F\u30D7\u30ED\u30D1\u30C6\u30A3" },
    // Validator section and table
    { "VALIDATOR_ERROR_ID", "\u30D0\u30EA\u30C7\u30FC\u30BFID\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "VALIDATOR_ERROR_CLASS", "\u30D0\u30EA\u30C7\u30FC\u30BF\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "VALIDATOR_CREATE", "\u30D0\u30EA\u30C7\u30FC\u30BF\u306E\u4F5C\u6210" },
    { "TRANS_ADD_VALIDATOR", "\u65B0\u898F\u30D0\u30EA\u30C7\u30FC\u30BF" },
    { "VALIDATOR_NO_SELECTION", "\u30D0\u30EA\u30C7\u30FC\u30BF\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002" },
    { "COLUMN_ID", "ID" },
    // Converter section and table
    { "CONVERTER_ERROR_ID", "\u30B3\u30F3\u30D0\u30FC\u30BFID\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "CONVERTER_ERROR_CLASS", "\u30B3\u30F3\u30D0\u30FC\u30BF\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "CONVERTER_ERROR_FOR_CLASS", "\u30AF\u30E9\u30B9\u306E\u30B3\u30F3\u30D0\u30FC\u30BF\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "CONVERTER_CREATE", "\u30B3\u30F3\u30D0\u30FC\u30BF\u306E\u4F5C\u6210" },
    { "TRANS_ADD_CONVERTER", "\u65B0\u898F\u30B3\u30F3\u30D0\u30FC\u30BF" },
    { "CONVERTER_NO_SELECTION", "\u30B3\u30F3\u30D0\u30FC\u30BF\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002" },
    { "COLUMN_FOR_CLASS", "\u30AF\u30E9\u30B9\u7528" },
    { "CONVERTER_FOR_CLASS", "\u30AF\u30E9\u30B9\u7528(&F):" },
    
    // Referenced Bean section and table
    { "REFERENCED_BEAN_ERROR_NAME", "\u53C2\u7167\u5148Bean\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "REFERENCED_BEAN_ERROR_CLASS", "\u53C2\u7167\u5148Bean\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "REFERENCED_BEAN_CREATE", "\u53C2\u7167\u5148Bean\u306E\u4F5C\u6210" },
    { "TRANS_ADD_REFERENCED_BEAN", "\u65B0\u898F\u53C2\u7167\u5148Bean" },
    
    // Renderer section and table
    { "RENDERER_ERROR_FAMILY", "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30D5\u30A1\u30DF\u30EA\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "RENDERER_ERROR_TYPE", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30BF\u30A4\u30D7\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "RENDERER_ERROR_CLASS", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "RENDERER_CREATE", "\u30EC\u30F3\u30C0\u30E9\u306E\u4F5C\u6210" },
    { "RENDERER_NO_SELECTION", "\u30EC\u30F3\u30C0\u30E9\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },
    { "TRANS_ADD_RENDERER", "\u65B0\u898F\u30EC\u30F3\u30C0\u30E9" },
    { "LABEL_FAMILY", "\u30D5\u30A1\u30DF\u30EA(&F):"},
    { "LABEL_TYPE", "\u30BF\u30A4\u30D7(&T):"},
    { "COLUMN_FAMILY", "\u30D5\u30A1\u30DF\u30EA" },
    // Render Kit Section and table
    { "RENDERKIT_CREATE", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8\u306E\u4F5C\u6210" },
    { "RENDERKIT_NO_SELECTION", "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },
    { "TRANS_ADD_RENDERKIT", "\u65B0\u898F\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8" },
    { "HEADING_RENDERERS", "\u30EC\u30F3\u30C0\u30E9" },
    
    // Phase Listener Section and table
    { "PHASELISTENER_ERROR_CLASS", "\u30D5\u30A7\u30FC\u30BA\u30FB\u30EA\u30B9\u30CA\u30FC\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "PHASELISTENER_CREATE", "\u30D5\u30A7\u30FC\u30BA\u30FB\u30EA\u30B9\u30CA\u30FC\u306E\u4F5C\u6210" },
    { "TRANS_ADD_PHASELISETNER", "\u65B0\u898F\u30D5\u30A7\u30FC\u30BA\u30FB\u30EA\u30B9\u30CA\u30FC" },
    { "COLUMN_PHASE_LISTENER", "\u30D5\u30A7\u30FC\u30BA\u30FB\u30EA\u30B9\u30CA\u30FC" },
    // List Entries Section and table
    { "LIST_ENTRY_VALUE_LABEL", "\u5024\u30AF\u30E9\u30B9(&V):" },
    { "TRANS_ADD_LIST_ENTRY", "\u65B0\u898F\u30EA\u30B9\u30C8\u30FB\u30A8\u30F3\u30C8\u30EA" },
    { "TRANS_CHANGE_VALUE_CLASS", "\u5024\u30AF\u30E9\u30B9\u306E\u5909\u66F4" },
    { "COLUMN_VALUE", "\u5024" },
    
    // Summary view
    { "HEADING_MANAGED_PROPERTIES",  "\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3" },
    { "TRANS_ADD_MANAGED_BEAN",  "\u65B0\u898F\u30DE\u30CD\u30FC\u30B8\u30C9Bean" },
    { "MANAGED_BEAN_NO_SELECTION",  "\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },
    { "HEADING_MAP_ENTRIES",  "\u30DE\u30C3\u30D7\u30FB\u30A8\u30F3\u30C8\u30EA" },
    { "HEADING_LIST_ENTRIES",  "\u30EA\u30B9\u30C8\u30FB\u30A8\u30F3\u30C8\u30EA" },
    { "COLUMN_SCOPE",  "\u6709\u52B9\u7BC4\u56F2" },
    { "TRANS_ADD_MANAGED_PROPERTY", "\u65B0\u898F\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3" },
    
    // ManagedProperty/Entry section
    { "MAP_VALUES_LABEL",  "\u5024:" },
    { "MAP_ENTRY_KEY_LABEL",  "\u30AD\u30FC\u30FB\u30AF\u30E9\u30B9(&K):" },
    { "MAP_ENTRY_VALUE_LABEL",  "\u5024\u30AF\u30E9\u30B9(&V):" },
    { "TRANS_ADD_MAP_ENTRY",  "\u65B0\u898F\u30DE\u30C3\u30D7\u30FB\u30A8\u30F3\u30C8\u30EA" },
    { "TRANS_CHANGE_KEY_CLASS",  "\u30AD\u30FC\u30FB\u30AF\u30E9\u30B9\u306E\u5909\u66F4" },
    { "COLUMN_KEY",  "\u30AD\u30FC" },
    
    { "STRUCTURE_PANE_TITLE",  "\u6982\u8981" },
    
    { "FACES_CONFIG_DOC_INFO",  "JSF\u69CB\u6210\u30D5\u30A1\u30A4\u30EB" },
    
    { "XML_EDITING_LAYOUT",  "XML\u7DE8\u96C6" },
    
    { "FACES_CONFIG_EDITOR_MENU",  "\u6982\u8981(&O)" },
    
    // Navigation rules and cases
    { "HEADING_NAVIGATION_CASES",  "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30B1\u30FC\u30B9" },
    { "TRANS_ADD_NAVIGATION_RULE",  "\u65B0\u898F\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30EB\u30FC\u30EB" },
    { "NAVIGATION_RULE_NO_SELECTION",  "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30EB\u30FC\u30EB\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },
    { "COLUMN_FROM_VIEW_ID",  "\u30D3\u30E5\u30FCID(\u81EA)" },
    { "TRANS_ADD_NAVIGATION_CASE",  "\u65B0\u898F\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30B1\u30FC\u30B9" },
    
    { "COLUMN_TO_VIEW_ID",  "\u30D3\u30E5\u30FCID(\u81F3)" },
    { "COLUMN_FROM_ACTION",  "\u30A2\u30AF\u30B7\u30E7\u30F3(\u81EA)" },
    { "COLUMN_FROM_OUTCOME",  "\u7D50\u679C(\u81EA)" },
    { "COLUMN_REDIRECT",  "\u30EA\u30C0\u30A4\u30EC\u30AF\u30C8" },
    
    //New ListEntry dialog 
    { "NEW_LIST_ENTRY_TITLE",  "\u30EA\u30B9\u30C8\u30FB\u30A8\u30F3\u30C8\u30EA\u306E\u4F5C\u6210" },
    { "VALUE_LABEL",  "\u5024(&V):" },
    
    // Managed bean validation
    { "ERROR_MANAGED_BEAN_NAME",  "\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093\u3002" },
    { "ERROR_MANAGED_BEAN_CLASS",  "\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u30AF\u30E9\u30B9\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093\u3002" },
    { "ERROR_MANAGED_BEAN_SCOPE", "\u6709\u52B9\u7BC4\u56F2\u306F{0}\u3001{1}\u3001{2}\u307E\u305F\u306F{3}\u306B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" },
    
    //Title for new Managed Bean Dialog
    { "NEW_MANAGED_BEAN_TITLE",  "\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u306E\u4F5C\u6210" },
    
    //New Managed Bean Dialog
    { "LABEL_SCOPE",  "\u6709\u52B9\u7BC4\u56F2(&S):" },
    { "LABEL_GENERATE_JAVA",  "\u30AF\u30E9\u30B9\u304C\u5B58\u5728\u3057\u306A\u3044\u5834\u5408\u306F\u751F\u6210(&G)" },
    
    // New managed property dialog
    { "NEW_MANAGED_PROPERY_TITLE",  "\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u4F5C\u6210" },
    { "ERROR_MANAGED_PROPERTY_NAME",  "\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093\u3002" },
    { "LABEL_VALUE",  "\u5024(&V):" },
    
    //New Map Entry Dialog
    { "ERROR_MAP_ENTRY_KEY",  "\u30AD\u30FC\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "NEW_MAP_ENTRY_TITLE",  "\u30DE\u30C3\u30D7\u30FB\u30A8\u30F3\u30C8\u30EA\u306E\u4F5C\u6210" },
    { "LABEL_KEY",  "\u30AD\u30FC(&K):" },
    
    // Insert menu
    { "INSERT_MENU_LABEL",  "{0}\u306E\u633F\u5165(&I)" },
    
    // New navigation case dialog
    { "ERROR_TO_VIEW_ID_NAME",  "\u30D3\u30E5\u30FCID(\u81F3)\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "NEW_NAVIGATION_CASE_TITLE",  "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30B1\u30FC\u30B9\u306E\u4F5C\u6210" },
    { "LABEL_TO_VIEW_ID",  "\u30D3\u30E5\u30FCID(\u81F3)(&T):" },
    { "LABEL_FROM_ACTION",  "\u30A2\u30AF\u30B7\u30E7\u30F3(\u81EA)(&A):" },
    { "LABEL_FROM_OUTCOME",  "\u7D50\u679C(\u81EA)(&O):" },
    { "LABEL_REDIRECT",  "\u30EA\u30C0\u30A4\u30EC\u30AF\u30C8(&R)" },
    
    //New Navigation Rule dialog
    { "NEW_NAVIGATION_RULE_TITLE",  "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30EB\u30FC\u30EB\u306E\u4F5C\u6210" },
    { "LABEL_FROM_VIEW_ID",  "\u30D3\u30E5\u30FCID(\u81EA)(&F):" },
    
    //New Component Dialog
    { "ERROR_COMPONENT_TYPE",  "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30BF\u30A4\u30D7\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "ERROR_COMPONENT_CLASS",  "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30AF\u30E9\u30B9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "ERROR_BASE_NAME",  "\u30D9\u30FC\u30B9\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "ERROR_VAR_NAME",  "\u5909\u6570\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "ERROR_RESOURCE_BUNDLE_UNIQUE",  "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u30EA\u30BD\u30FC\u30B9\u30FB\u30D0\u30F3\u30C9\u30EB\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002" },
    { "NEW_COMPONENT_TITLE",  "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u4F5C\u6210" },
    
    //New Resource bundle Dialog
    { "NEW_RESOURCE_BUNDLE_TITLE",  "\u65B0\u898F\u30EA\u30BD\u30FC\u30B9\u30FB\u30D0\u30F3\u30C9\u30EB" },
    
    { "MANAGED_BEANS_VARIABLE_PROVIDER",  "JSF\u30DE\u30CD\u30FC\u30B8\u30C9Bean" },
    
    { "TRANS_ADD_RESOURCE_BUNDLE",  "\u65B0\u898F\u30EA\u30BD\u30FC\u30B9\u30FB\u30D0\u30F3\u30C9\u30EB" },
    
    //For editing Locale Config
    { "LABEL_DEFAULT_LOCALE",  "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30ED\u30B1\u30FC\u30EB:" },
    { "TRANS_ADD_LOCALE",  "\u65B0\u898F\u30ED\u30B1\u30FC\u30EB" },
    { "COLUMN_SUPPORTED",  "\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u308B\u30ED\u30B1\u30FC\u30EB" },
    { "TRANS_CHANGE_DEFAULT_LOCALE",  "\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30ED\u30B1\u30FC\u30EB\u306E\u5909\u66F4" },
    
    //For Locale Dialog
    { "ERROR_LOCALE",  "\u30ED\u30B1\u30FC\u30EB\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093" },
    { "NEW_LOCALE",  "\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u308B\u30ED\u30B1\u30FC\u30EB\u306E\u4F5C\u6210" },
    { "LABEL_LOCALE",  "\u30ED\u30B1\u30FC\u30EB(&L):" },
    
    //For Resource Bundle Dialog
    { "LABEL_RESOURCE_BUNDLE",  "\u30EA\u30BD\u30FC\u30B9\u30FB\u30D0\u30F3\u30C9\u30EB(&R):" },
    
    { "TITLE_FROM_VIEW_ID",  "\u30D3\u30E5\u30FCID(\u81EA)\u306E\u9078\u629E" },
    { "TITLE_TO_VIEW_ID",  "\u30D3\u30E5\u30FCID(\u81F3)\u306E\u9078\u629E" },
    { "NAVIGATION_FILTER_DESC",  "JSP\u30BD\u30FC\u30B9" },
    { "FROM_ACTION_VALIDATION_ERROR",  "from-action\u306F\u3001\u30E1\u30BD\u30C3\u30C9\u30FB\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u5F0F\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u3001\u307E\u305F\"#{}\"\u3067\u56F2\u3080\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002\u4F8B: \"#{cardemo.buyCar}\"\u3002" },
    { "FROM_ACTION_VALIDATION_TITLE",  "\u30A2\u30AF\u30B7\u30E7\u30F3(\u81EA)\u304C\u7121\u52B9\u3067\u3059" },
    { "TRANS_CHANGE_PREFIX",  "\u7DE8\u96C6 " },
    
    { "ERROR_MANAGED_PROPERTY_UNIQUE", "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002" },
    { "REFERENCED_BEAN_ERROR_UNIQUE", "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u53C2\u7167\u5148Bean\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002" },
    { "VALIDATOR_ERROR_UNIQUE", "ID{0}\u306E\u30D0\u30EA\u30C7\u30FC\u30BF\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002" },
    { "ERROR_MANAGED_BEAN_UNIQUE", "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002" },
    { "FACET_ERROR_UNIQUE", "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u30D5\u30A1\u30BB\u30C3\u30C8\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002" },
    { "CONVERTER_ERROR_UNIQUE", "ID{0}\u306E\u30B3\u30F3\u30D0\u30FC\u30BF\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002" },
    { "PROPERTY_ERROR_UNIQUE", "{0}\u3068\u3044\u3046\u540D\u524D\u306E\u30D7\u30ED\u30D1\u30C6\u30A3\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002" },
    { "ERROR_COMPONENT_UNIQUE", "\u30BF\u30A4\u30D7\u304C{0}\u306E\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002" },
    { "ERROR_MAP_ENTRY_UNIQUE", "\u30AD\u30FC{0}\u306E\u30DE\u30C3\u30D7\u30FB\u30A8\u30F3\u30C8\u30EA\u306F\u3059\u3067\u306B\u89AA{1}\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002" },
    { "ERROR_NOT_UNIQUE_TITLE", "\u8981\u7D20\u304C\u91CD\u8907\u3057\u3066\u3044\u307E\u3059" },
    { "ERROR_NOT_UNIQUE_DESC", "\u89AA{1}\u306E\u8981\u7D20{0}\u306F\u3001{2}\u306E\u5B50\u306E\u9593\u3067\u306F\u4E00\u610F\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"},
    { "ERROR_SIMPLETYPE_EMPTY", "\u8981\u7D20{0}\u306B\u306F\u30C6\u30AD\u30B9\u30C8\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4\u304C\u542B\u307E\u308C\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" },
    { "ERROR_REQUIRED_MISSING_FORMAT", "\u8981\u7D20{1}\u306B\u5FC5\u9808\u8981\u7D20{0}\u304C\u3042\u308A\u307E\u305B\u3093" },
	{ "ERROR_DUPLICATE_NAVIGATION_CASE", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30B1\u30FC\u30B9\u304C\u91CD\u8907: {0}\u306F{1}\u3001{2}\u306F{3}\u3001{4}\u306F{5}\u3067\u3059"},
	{ "ERROR_DUPLICATE_RENDERER", "\u30EC\u30F3\u30C0\u30E9\u304C\u91CD\u8907: {0}\u306F{1}\u3001{2}\u306F{3}\u3067\u3059"},
    
    // Display names
    { "display_managed-bean-name",  "\u540D\u524D" },
    { "display_managed-bean-class",  "\u30AF\u30E9\u30B9" },
    { "display_managed-bean-scope",  "\u6709\u52B9\u7BC4\u56F2" },
    { "display_description",  "\u8AAC\u660E" },
    { "display_display-name",  "\u8868\u793A\u540D" },
    { "display_key",  "\u30AD\u30FC" },
    { "display_value-class",  "\u5024\u30AF\u30E9\u30B9" },
    { "display_key-class",  "\u30AD\u30FC\u30FB\u30AF\u30E9\u30B9" },
    { "display_property-name",  "\u540D\u524D" },
    { "display_property-class",  "\u30AF\u30E9\u30B9" },
    { "display_null-value",  "Null" },
    { "display_value",  "\u5024" },
    { "display_component-type",  "\u30BF\u30A4\u30D7" },
    { "display_component-class",  "\u30AF\u30E9\u30B9" },
    { "display_from-views",  "\u30D3\u30E5\u30FC(\u81EA):" },
    { "display_from-view-id",  "\u30D3\u30E5\u30FCID(\u81EA)" },
    { "display_to-view-id",  "\u30D3\u30E5\u30FCID(\u81F3)" },
    { "display_from-action",  "\u30A2\u30AF\u30B7\u30E7\u30F3(\u81EA)" },
    { "display_from-outcome",  "\u7D50\u679C(\u81EA)" },
    { "display_redirect",  "\u30EA\u30C0\u30A4\u30EC\u30AF\u30C8" },
    { "display_converter-class",  "\u30AF\u30E9\u30B9" },
    { "display_converter-id",  "ID" },
    { "display_converter-for-class",  "\u30AF\u30E9\u30B9\u7528" },
    { "display_validator-id",  "ID" },
    { "display_validator-class",  "\u30AF\u30E9\u30B9" },
    { "display_referenced-bean-name",  "\u540D\u524D" },
    { "display_referenced-bean-class",  "\u30AF\u30E9\u30B9" },
    { "display_action-listener",  "\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30EA\u30B9\u30CA\u30FC" },
    { "display_default-render-kit-id",  "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8ID" },
    { "display_message-bundle",  "\u30E1\u30C3\u30BB\u30FC\u30B8\u30FB\u30D0\u30F3\u30C9\u30EB" },
    { "display_navigation-handler",  "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30CF\u30F3\u30C9\u30E9" },
    { "display_view-handler",  "\u30D3\u30E5\u30FC\u30FB\u30CF\u30F3\u30C9\u30E9" },
    { "display_state-manager",  "\u72B6\u614B\u30DE\u30CD\u30FC\u30B8\u30E3" },
    { "display_property-resolver",  "\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30EA\u30BE\u30EB\u30D0" },
    { "display_variable-resolver",  "\u5909\u6570\u30EA\u30BE\u30EB\u30D0" },
    { "display_application-factory",  "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA" },
    { "display_faces-context-factory",  "\u30D5\u30A7\u30FC\u30B9\u30FB\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA" },
    { "display_lifecycle-factory",  "\u30E9\u30A4\u30D5\u30B5\u30A4\u30AF\u30EB\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA" },
    { "display_render-kit-factory",  "\u30EC\u30F3\u30C0\u30FC\u30FB\u30AD\u30C3\u30C8\u30FB\u30D5\u30A1\u30AF\u30C8\u30EA" },
    { "display_render-kit-id",  "ID" },
    { "display_render-kit-class",  "\u30AF\u30E9\u30B9" },
    { "display_component-family",  "\u30D5\u30A1\u30DF\u30EA" },
    { "display_renderer-type",  "\u30BF\u30A4\u30D7" },
    { "display_renderer-class",  "\u30AF\u30E9\u30B9" },
    { "display_attribute-name",  "\u540D\u524D" },
    { "display_attribute-class",  "\u30AF\u30E9\u30B9" },
    { "display_default-value",  "\u30C7\u30D5\u30A9\u30EB\u30C8\u5024" },
    { "display_suggested-value",  "\u63A8\u5968\u5024" },
    { "display_default-locale",  "\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30ED\u30B1\u30FC\u30EB" },
    { "display_supported-locale",  "\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u308B\u30ED\u30B1\u30FC\u30EB" },
    { "display_icon",  "\u30A2\u30A4\u30B3\u30F3" },
    { "display_small-icon",  "\u5C0F\u3055\u3044\u30A2\u30A4\u30B3\u30F3" },
    { "display_large-icon",  "\u5927\u304D\u3044\u30A2\u30A4\u30B3\u30F3" },
    { "display_facet-name",  "\u540D\u524D" },
    
    //for validation
    { "ERROR_NOT_VALID_CLASSNAME",  "\"{0}\"\u306F\u6709\u52B9\u306A\u30AF\u30E9\u30B9\u540D\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002" },
    { "ERROR_NOT_VALID_PACKAGENAME",  "{0}\u306F\u6709\u52B9\u306A\u30D1\u30C3\u30B1\u30FC\u30B8\u540D\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002" },
    { "ERROR_NOT_VALID_BASENAME",  "\"{0}\"\u306F\u3053\u306E\u64CD\u4F5C\u306E\u6709\u52B9\u306A\u30D9\u30FC\u30B9\u30FB\u30AF\u30E9\u30B9\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002" },
    { "ERROR_NOT_VALID_IDENTIFIER",  "\"{0}\"\u306F\u6709\u52B9\u306AJava\u8B58\u5225\u5B50\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002" },
    { "ERROR_BUILT_IN_CLASS",  "\u30AF\u30E9\u30B9\u540D\u306F\u5225\u306EJAR\u306E\u65E2\u5B58\u30AF\u30E9\u30B9\u540D\u306B\u4E00\u81F4\u3057\u3066\u304A\u308A\u3001\u4E88\u671F\u3057\u306A\u3044\u7D50\u679C\u306B\u306A\u308A\u307E\u3059\u3002\u65B0\u3057\u3044\u540D\u524D\u3092\u9078\u629E\u3057\u3066\u751F\u6210\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
    { "WARNING_OVERRITE",  "\u30AF\u30E9\u30B9\u540D\"{0}\"\u306F\u5B58\u5728\u3057\u307E\u3059\u3002\u4E0A\u66F8\u304D\u3057\u307E\u3059\u304B\u3002" },
    { "WARNING_OVERRITE_TITLE",  "\u4E0A\u66F8\u304D\u306E\u78BA\u8A8D" },
    { "ERROR_CANT_CREATE",  "\u30AF\u30E9\u30B9\u306Fabstract\u3067\u3042\u308B\u305F\u3081\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u5316\u3067\u304D\u307E\u305B\u3093\u3002\u5225\u306E\u30AF\u30E9\u30B9\u540D\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
    
    // Default render kit and global navigation rule names
    { "RENDERKIT_DEFAULT",  "<\u30C7\u30D5\u30A9\u30EB\u30C8HTML\u30EC\u30F3\u30C0\u30FC\u30AD\u30C3\u30C8>" },
    { "GLOBAL_NAVIGATION_RULE",  "<\u30B0\u30ED\u30FC\u30D0\u30EB\u30FB\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30EB\u30FC\u30EB>" },
    
    //for context menu
    { "GOTO_DECLARATION",  "\u5BA3\u8A00\u306B\u79FB\u52D5(&G)" },
    
    { "LABEL_VALUE_NO_MNEMONIC",  "\u5024:" },
    { "TRANS_CHANGE_VALUE",  "\u5024\u306E\u5909\u66F4" },
    { "HEADING_MANAGED_PROPERTY",  "\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3" },
    { "MANAGED_PROPERTY_NO_SELECTION",  "\u7BA1\u7406\u30D7\u30ED\u30D1\u30C6\u30A3\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },
    { "ERROR_INVALID_WILDCARD", "\u30D3\u30E5\u30FCID{0}\u306B\u7121\u52B9\u306A\u30EF\u30A4\u30EB\u30C9\u30AB\u30FC\u30C9\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059\u3002"},
    { "ERROR_INVALID_EXTENSION","\u30D3\u30E5\u30FCID{0}\u306B\u7121\u52B9\u306A\u62E1\u5F35\u5B50\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059"}
    
  };
}
