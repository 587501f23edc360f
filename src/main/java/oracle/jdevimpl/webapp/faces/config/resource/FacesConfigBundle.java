/*
 * Maps string keys to English text for an editor of JSF configuration files: labels, column
 * headers, dialog titles, validation errors and transaction names. Java's ListResourceBundle does
 * all the lookup work, asking getContents for the key/value pairs and answering getString or
 * getObject by key; nothing here computes text. Several key families share one scheme: a bare
 * faces-config element name such as managed-bean gives a heading label, TRANS_ plus the name gives
 * an edit-transaction title, and display_ plus the name gives a short property caption.
 * FacesConfigBundle_en subclasses this class without changes, so both serve the same table.
 */
package oracle.jdevimpl.webapp.faces.config.resource;

import java.util.ListResourceBundle;

/**
 * Left public and non-final so locale subclasses such as FacesConfigBundle_en can extend it. Every
 * key a caller asks for must exist in contents, because ResourceBundle.getString throws
 * MissingResourceException when neither this bundle nor any parent bundle holds the key.
 */
public class FacesConfigBundle extends ListResourceBundle {

  /**
   * ResourceBundle.getBundle creates class-based bundles through a public no-argument constructor,
   * so this constructor must stay public and parameterless; it adds no state, since all data lives
   * in the static contents table.
   */
  public FacesConfigBundle() {
    super();
  }

  /**
   * Widens ListResourceBundle's protected method to public, so code outside the bundle machinery
   * can also read the raw pairs. It returns the shared static array itself on every call, not a
   * copy, so writing into a returned row changes the text that every instance of this class and of
   * the English subclass hands out.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a {key, value} pair, and the key must be a String. Lookup goes by key, so rows may
   * be reordered freely, unlike the position-indexed FacesConfigArb arrays. An & inside a label
   * precedes the letter meant as the keyboard mnemonic, as LABEL_VALUE "&Value:" beside
   * LABEL_VALUE_NO_MNEMONIC "Value:" shows. {n} marks are positional placeholders that the caller
   * fills: ATTRIBUTE_ERROR_UNIQUE with width and panel reads "An attribute with the name width
   * already exists on parent panel."; ERROR_MANAGED_BEAN_SCOPE needs four scope names, and
   * ERROR_DUPLICATE_NAVIGATION_CASE needs six arguments given as name/value pairs.
   */
  static final Object[][] contents = {

      //  Standard Dialog Label Values
      {
      "ADD_TOOLTIP", "Add"
      }
      ,
      {
      "DELETE_TOOLTIP", "Delete"
      }
      ,

      //  Root node
      {
      "GRAMMAR_NAME", "JSF Configuration Elements"
      }
      ,
      {
      "managed-bean", "Managed Beans"
      }
      ,
      {
      "navigation-rule", "Navigation Rules"
      }
      ,
      {
      "validator", "Validators"
      }
      ,
      {
      "converter", "Converters"
      }
      ,
      {
      "referenced-bean", "Referenced Beans"
      }
      ,
      {
      "render-kit", "Render Kits"
      }
      ,
      {
      "lifecycle", "Life Cycle"
      }
      ,
      {
      "application", "Application"
      }
      ,
      {
      "factory", "Factory"
      }
      ,
      {
      "component", "Components"
      }
      ,
      {
      "FACES_CONFIG_NAME", "Faces Config"
      }
      ,

      //  Transaction Names
      {
      "TRANS_action-listener", "Edit Action Listener"
      }
      ,
      {
      "TRANS_default-render-kit-id", "Edit Default Render Kit ID"
      }
      ,
      {
      "TRANS_message-bundle", "Edit Message Bundle"
      }
      ,
      {
      "TRANS_navigation-handler", "Edit Navigation Handler"
      }
      ,
      {
      "TRANS_view-handler", "Edit View Handler"
      }
      ,
      {
      "TRANS_state-manager", "Edit State Manager"
      }
      ,
      {
      "TRANS_property-resolver", "Edit Property Resolver"
      }
      ,
      {
      "TRANS_variable-resolver", "Edit Variable Resolver"
      }
      ,
      {
      "TRANS_el-resolver", "Edit EL Resolver"
      }
      ,
      {
      "TRANS_locale-config", "Edit Locale Config"
      }
      ,
      {
      "action-listener", "Action Listener:"
      }
      ,
      {
      "default-render-kit-id", "Default Render Kit ID:"
      }
      ,
      {
      "message-bundle", "Message Bundle:"
      }
      ,
      {
      "navigation-handler", "Navigation Handler:"
      }
      ,
      {
      "view-handler", "View Handler:"
      }
      ,
      {
      "state-manager", "State Manager:"
      }
      ,
      {
      "property-resolver", "Property Resolver:"
      }
      ,
      {
      "variable-resolver", "Variable Resolver:"
      }
      ,
      {
      "el-resolver", "EL Resolver:"
      }
      ,
      {
      "locale-config", "Locale Config"
      }
      ,
      {
      "resource-bundle", "Resource Bundle"
      }
      ,

      //   Popup Strings
      {
      "NEW_LABEL", "&New"
      }
      ,
      {
      "EDIT_LABEL", "&Edit"
      }
      ,
      {
      "DELETE_LABEL", "&Delete"
      }
      ,
      {
      "LABEL_EDIT", "Edit"
      }
      ,
      {
      "TRANS_CHANGE_SELECTION", "Change Selection "
      }
      ,
      {
      "TRANS_DELETE", "delete"
      }
      ,
      {
      "BROWSE_LABEL", "&Browse..."
      }
      ,

      // Label Values Pane Strings

      /* Components Pane */
      {
      "TRANS_ADD_COMPONENT", "New Component"
      }
      ,
      {
      "COLUMN_TYPE", "Type"
      }
      ,
      {
      "COLUMN_CLASS", "Class"
      }
      ,
      {
      "COLUMN_BASENAME", "Base Name"
      }
      ,
      {
      "COLUMN_VARNAME", "Var Name"
      }
      ,
      {
      "application-factory", "Application Factory:"
      }
      ,
      {
      "faces-context-factory", "Faces Context Factory:"
      }
      ,
      {
      "lifecycle-factory", "Lifecycle Factory:"
      }
      ,
      {
      "render-kit-factory", "Render Kit Factory:"
      }
      ,
      {
      "TRANS_application-factory", ""
      }
      ,
      {
      "TRANS_faces-context-factory", ""
      }
      ,
      {
      "TRANS_lifecycle-factory", ""
      }
      ,
      {
      "TRANS_render-kit-factory", ""
      }
      ,
      {
      "TRANS_ADD_ATTRIBUTE", "New Attribute"
      }
      ,

      /* Component/Property/Attribute Strings */
      {
      "COLUMN_NAME", "Name"
      }
      ,
      {
      "COLUMN_DEFAULT", "Default Value"
      }
      ,
      {
      "COLUMN_SUGGESTED", "Suggested Value"
      }
      ,

      /* Add Attribute Dialog */
      {
      "ATTRIBUTE_CREATE", "Create Attribute"
      }
      ,
      {
      "ERROR_REQUIRED_MISSING", "Required Element not set"
      }
      ,
      {
      "ATTRIBUTE_ERROR_NAME", "Attribute Name must not be empty"
      }
      ,
      {
      "ATTRIBUTE_ERROR_CLASS", "Attribute Class must not be empty"
      }
      ,
      {
      "ATTRIBUTE_ERROR_UNIQUE",
      "An attribute with the name {0} already exists on parent {1}."
      }
      ,
      {
      "PROPERTY_ERROR_NAME", "Property Name must not be empty"
      }
      ,
      {
      "PROPERTY_ERROR_CLASS", "Property Class must not be empty"
      }
      ,
      {
      "LABEL_NAME", "&Name:"
      }
      ,
      {
      "LABEL_ID", "&ID:"
      }
      ,
      {
      "LABEL_CLASS", "&Class:"
      }
      ,
      {
      "LABEL_DEFAULT", "&Default Value:"
      }
      ,
      {
      "LABEL_SUGGESTED", "&Suggested Value:"
      }
      ,
      {
      "LABEL_BASENAME", "Base Name"
      }
      ,
      {
      "LABEL_VARNAME", "Var Name"
      }
      ,
      {
      "LABEL_BEANNAME", "Bean &Name:"
      }
      ,
      {
      "LABEL_CLASSNAME", "&Class Name:"
      }
      ,
      {
      "LABEL_PACKAGE", "&Package:"
      }
      ,
      {
      "LABEL_EXTENDS", "&Extends:"
      }
      ,

      /* Component Pane Strings */
      {
      "HEADING_ATTRIBUTES", "Attributes"
      }
      ,
      {
      "HEADING_PROPERTIES", "Properties"
      }
      ,
      {
      "HEADING_FACETS", "Facets"
      }
      ,
      {
      "COMPONENT_NO_SELECTION", "No Component Selected"
      }
      ,
      {
      "PROPERTY_CREATE", "Create Property"
      }
      ,

      /* Component Facet Strings */
      {
      "FACET_CREATE", "Create Facet"
      }
      ,
      {
      "FACET_NAME", "Facet Name must not be empty."
      }
      ,
      {
      "TRANS_ADD_FACET", "New Facet"
      }
      ,
      {
      "TRANS_ADD_PROPERTY", "New Property"
      }
      ,

      /* Validator Strings */
      {
      "VALIDATOR_ERROR_ID", "Validator ID must not be empty"
      }
      ,
      {
      "VALIDATOR_ERROR_CLASS", "Validator Class must not be empty"
      }
      ,
      {
      "VALIDATOR_CREATE", "Create Validator"
      }
      ,
      {
      "TRANS_ADD_VALIDATOR", "New Validator"
      }
      ,
      {
      "VALIDATOR_NO_SELECTION", "No Validator selected."
      }
      ,
      {
      "COLUMN_ID", "ID"
      }
      ,

      /* Converter Strings */
      {
      "CONVERTER_ERROR_ID", "Converter ID must not be empty"
      }
      ,
      {
      "CONVERTER_ERROR_CLASS", "Converter Class must not be empty"
      }
      ,
      {
      "CONVERTER_ERROR_FOR_CLASS", "Converter For Class must not be empty"
      }
      ,
      {
      "CONVERTER_CREATE", "Create Converter"
      }
      ,
      {
      "TRANS_ADD_CONVERTER", "New Converter"
      }
      ,
      {
      "CONVERTER_NO_SELECTION", "No Converter selected."
      }
      ,
      {
      "COLUMN_FOR_CLASS", "For Class"
      }
      ,
      {
      "CONVERTER_FOR_CLASS", "&For Class:"
      }
      ,

      /* Referenced Bean strings */
      {
      "REFERENCED_BEAN_ERROR_NAME",
      "Referenced Bean Name must not be empty"
      }
      ,
      {
      "REFERENCED_BEAN_ERROR_CLASS",
      "Referenced Bean Class must not be empty"
      }
      ,
      {
      "REFERENCED_BEAN_CREATE", "Create Referenced Bean"
      }
      ,
      {
      "TRANS_ADD_REFERENCED_BEAN", "New Referenced Bean"
      }
      ,

      /* Renderer Strings */
      {
      "RENDERER_ERROR_FAMILY", "Component Family must not be empty"
      }
      ,
      {
      "RENDERER_ERROR_TYPE", "Renderer Type must not be empty"
      }
      ,
      {
      "RENDERER_ERROR_CLASS", "Renderer Class must not be empty"
      }
      ,
      {
      "RENDERER_CREATE", "Create Renderer"
      }
      ,
      {
      "RENDERER_NO_SELECTION", "No Renderer selected"
      }
      ,
      {
      "TRANS_ADD_RENDERER", "New Renderer"
      }
      ,
      {
      "LABEL_FAMILY", "&Family:"
      }
      ,
      {
      "LABEL_TYPE", "&Type:"
      }
      ,
      {
      "COLUMN_FAMILY", "Family"
      }
      ,

      /* Render Kit Strings */
      {
      "RENDERKIT_CREATE", "Create Render Kit"
      }
      ,
      {
      "RENDERKIT_NO_SELECTION", "No Render Kit selected"
      }
      ,
      {
      "TRANS_ADD_RENDERKIT", "New Render Kit"
      }
      ,
      {
      "HEADING_RENDERERS", "Renderers"
      }
      ,

      /* Phase Listener strings */
      {
      "PHASELISTENER_ERROR_CLASS",
      "Phase Listener Class must not be empty"
      }
      ,
      {
      "PHASELISTENER_CREATE", "Create Phase Listener"
      }
      ,
      {
      "TRANS_ADD_PHASELISETNER", "New Phase Listener"
      }
      ,

      {
      "COLUMN_PHASE_LISTENER", "Phase Listener"
      }
      ,
      {
      "LIST_ENTRY_VALUE_LABEL", "&Value Class:"
      }
      ,
      {
      "TRANS_ADD_LIST_ENTRY", "New List Entry"
      }
      ,
      {
      "TRANS_CHANGE_VALUE_CLASS", "Change Value Class"
      }
      ,
      {
      "COLUMN_VALUE", "Value"
      }
      ,
      {
      "HEADING_MANAGED_PROPERTIES", "Managed Properties"
      }
      ,
      {
      "TRANS_ADD_MANAGED_BEAN", "New Managed Bean"
      }
      ,
      {
      "MANAGED_BEAN_NO_SELECTION", "No Managed Bean Selected"
      }
      ,
      {
      "HEADING_MAP_ENTRIES", "Map Entries"
      }
      ,
      {
      "HEADING_LIST_ENTRIES", "List Entries"
      }
      ,
      {
      "COLUMN_SCOPE", "Scope"
      }
      ,
      {
      "TRANS_ADD_MANAGED_PROPERTY", "New Managed Property"
      }
      ,

      {
      "MAP_VALUES_LABEL", "Values:"
      }
      ,
      {
      "MAP_ENTRY_KEY_LABEL", "&Key Class:"
      }
      ,
      {
      "MAP_ENTRY_VALUE_LABEL", "&Value Class:"
      }
      ,
      {
      "TRANS_ADD_MAP_ENTRY", "New Map Entry"
      }
      ,
      {
      "TRANS_CHANGE_KEY_CLASS", "Change Key Class"
      }
      ,
      {
      "COLUMN_KEY", "Key"
      }
      ,

      // Overview Page Strings.
      {
      "STRUCTURE_PANE_TITLE", "Overview"
      }
      ,
      {
      "FACES_CONFIG_DOC_INFO", "JSF Configuration File"
      }
      ,
      {
      "XML_EDITING_LAYOUT", "XML Editing"
      }
      ,
      {
      "FACES_CONFIG_EDITOR_MENU", "&Overview"
      }
      ,

      /* Navigation Rule Strings */
      {
      "HEADING_NAVIGATION_CASES", "Navigation Cases"
      }
      ,
      {
      "TRANS_ADD_NAVIGATION_RULE", "New Navigation Rule"
      }
      ,
      {
      "NAVIGATION_RULE_NO_SELECTION", "No Navigation Rule Selected"
      }
      ,
      {
      "COLUMN_FROM_VIEW_ID", "From View ID"
      }
      ,
      {
      "TRANS_ADD_NAVIGATION_CASE", "New Navigation Case"
      }
      ,
      {
      "COLUMN_TO_VIEW_ID", "To View ID"
      }
      ,
      {
      "COLUMN_FROM_ACTION", "From Action"
      }
      ,
      {
      "COLUMN_FROM_OUTCOME", "From Outcome"
      }
      ,
      {
      "COLUMN_REDIRECT", "Redirect"
      }
      ,

      /* Create new List Entry dialog */
      {
      "NEW_LIST_ENTRY_TITLE", "Create List Entry"
      }
      ,
      {
      "VALUE_LABEL", "&Value:"
      }
      ,

      /* Create new managed bean dialog */
      {
      "ERROR_MANAGED_BEAN_NAME",
      "Managed Bean Name must not be empty."
      }
      ,
      {
      "ERROR_MANAGED_BEAN_CLASS",
      "Managed Bean Class Name must not be empty."
      }
      ,
      {
      "ERROR_MANAGED_BEAN_SCOPE",
      "Scope must be either {0}, {1}, {2}, or {3}."
      }
      ,
      {
      "NEW_MANAGED_BEAN_TITLE", "Create Managed Bean"
      }
      ,
      {
      "LABEL_SCOPE", "&Scope:"
      }
      ,
      {
      "LABEL_GENERATE_JAVA",
      "&Generate Class If It Does Not Exist"
      }
      ,

      /* Create new managed property dialog */
      {
      "NEW_MANAGED_PROPERY_TITLE", "Create Managed Property"
      }
      ,
      {
      "ERROR_MANAGED_PROPERTY_NAME",
      "Managed property name must not be empty."
      }
      ,
      {
      "LABEL_VALUE", "&Value:"
      }
      ,

      /* Create new map entry dialog */
      {
      "ERROR_MAP_ENTRY_KEY", "key must not be empty"
      }
      ,
      {
      "NEW_MAP_ENTRY_TITLE", "Create Map Entry"
      }
      ,
      {
      "LABEL_KEY", "&Key:"
      }
      ,

      /* Navigation case shortcut menu */
      {
      "INSERT_MENU_LABEL", "&Insert {0}"
      }
      ,
      {
      "ERROR_TO_VIEW_ID_NAME", "To View ID name must not be empty"
      }
      ,
      {
      "NEW_NAVIGATION_CASE_TITLE", "Create Navigation Case"
      }
      ,
      {
      "LABEL_TO_VIEW_ID", "&To View ID:"
      }
      ,
      {
      "LABEL_FROM_ACTION", "From &Action:"
      }
      ,
      {
      "LABEL_FROM_OUTCOME", "From &Outcome:"
      }
      ,
      {
      "LABEL_REDIRECT", "&Redirect"
      }
      ,

      /* Navigation Rule -- shortcut menu */
      {
      "NEW_NAVIGATION_RULE_TITLE", "Create Navigation Rule"
      }
      ,
      {
      "LABEL_FROM_VIEW_ID", "&From View ID:"
      }
      ,

      /* Component Dialog */
      {
      "ERROR_COMPONENT_TYPE", "Component Type must not be empty"
      }
      ,
      {
      "ERROR_COMPONENT_CLASS", "Component Class must not be empty"
      }
      ,
      {
      "ERROR_BASE_NAME", "Base Name must not be empty"
      }
      ,
      {
      "ERROR_VAR_NAME", "Var Name must not be empty"
      }
      ,
      {
      "ERROR_RESOURCE_BUNDLE_UNIQUE",
      "A Resource Bundle with Name {0} already exists on parent {1}."
      }
      ,
      {
      "NEW_COMPONENT_TITLE", "Create Component"
      }
      ,
      {
      "NEW_RESOURCE_BUNDLE_TITLE", "New Resource Bundle"
      }
      ,
      {
      "MANAGED_BEANS_VARIABLE_PROVIDER", "JSF Managed Beans"
      }
      ,

      /* Locale Config Strings */
      {
      "TRANS_ADD_RESOURCE_BUNDLE", "New Resource Bundle"
      }
      ,
      {
      "LABEL_DEFAULT_LOCALE", "Default Locale:"
      }
      ,
      {
      "TRANS_ADD_LOCALE", "New Locale"
      }
      ,
      {
      "COLUMN_SUPPORTED", "Supported Locale"
      }
      ,
      {
      "TRANS_CHANGE_DEFAULT_LOCALE", "Change Default Locale"
      }
      ,
      {
      "ERROR_LOCALE", "Locale must not be empty"
      }
      ,
      {
      "NEW_LOCALE", "Create Supported Locale"
      }
      ,
      {
      "LABEL_LOCALE", "&Locale:"
      }
      ,
      {
      "LABEL_RESOURCE_BUNDLE", "&Resource Bundle:"
      }
      ,

      // Browse Strings
      {
      "TITLE_FROM_VIEW_ID", "Choose From View ID"
      }
      ,
      {
      "TITLE_TO_VIEW_ID", "Choose To View ID"
      }
      ,
      {
      "NAVIGATION_FILTER_DESC", "JSP Source"
      }
      ,

      {
      "FROM_ACTION_VALIDATION_ERROR",
      "from-action must be a method binding expression " +
      "and it must be bracketed with \"#{}\". For example, " +
      "\"#{cardemo.buyCar}\"."
      }
      ,
      {
      "FROM_ACTION_VALIDATION_TITLE", "Invalid From Action"
      }
      ,

      // Transaction Names
      {
      "TRANS_CHANGE_PREFIX", "Edit "
      }
      ,

      {
      "ERROR_MANAGED_PROPERTY_UNIQUE",
      "A managed property with the name {0} already exists on parent {1}."
      }
      ,
      {
      "REFERENCED_BEAN_ERROR_UNIQUE",
      "A referenced bean with the name {0} already exists on parent {1}."
      }
      ,
      {
      "VALIDATOR_ERROR_UNIQUE",
      "A validator with the id {0} already exists on parent {1}."
      }
      ,
      {
      "ERROR_MANAGED_BEAN_UNIQUE",
      "A managed bean with the name {0} already exists."
      }
      ,
      {
      "FACET_ERROR_UNIQUE",
      "A facet with the name {0} already exists on parent {1}."
      }
      ,
      {
      "CONVERTER_ERROR_UNIQUE",
      "A converter with the id {0} already exists on parent {1}."
      }
      ,
      {
      "PROPERTY_ERROR_UNIQUE",
      "A property with the name {0} already exists on parent {1}."
      }
      ,
      {
      "ERROR_COMPONENT_UNIQUE",
      "A component with the type {0} already exists on parent {1}."
      }
      ,
      {
      "ERROR_MAP_ENTRY_UNIQUE",
      "A map entry with the key {0} already exists on parent {1}."
      }
      ,
      {
      "ERROR_NOT_UNIQUE_TITLE", "Duplicate Element"
      }
      ,
      {
      "ERROR_NOT_UNIQUE_DESC",
      "Element {0} of parent {1} should be unique among the children of {2}."
      }
      ,
      {
      "ERROR_SIMPLETYPE_EMPTY",
      "Element {0} must contain text content."
      }
      ,
      {
      "ERROR_REQUIRED_MISSING_FORMAT",
      "Required element {0} is missing from element {1}"
      }
      ,
      {
      "ERROR_DUPLICATE_NAVIGATION_CASE",
      "Duplicate navigation case: " +
      "{0} is {1}, {2} is {3}, {4} is {5}"
      }
      ,
      {
      "ERROR_DUPLICATE_RENDERER",
      "Duplicate renderer: " +
      "{0} is {1}, {2} is {3}"
      }
      ,

      {
      "display_managed-bean-name", "Name"
      }
      ,
      {
      "display_managed-bean-class", "Class"
      }
      ,
      {
      "display_managed-bean-scope", "Scope"
      }
      ,
      {
      "display_description", "Description"
      }
      ,
      {
      "display_display-name", "Display Name"
      }
      ,
      {
      "display_key", "Key"
      }
      ,
      {
      "display_value-class", "Value Class"
      }
      ,
      {
      "display_key-class", "Key Class"
      }
      ,
      {
      "display_property-name", "Name"
      }
      ,
      {
      "display_property-class", "Class"
      }
      ,
      {
      "display_null-value", "Null"
      }
      ,
      {
      "display_value", "Value"
      }
      ,
      {
      "display_component-type", "Type"
      }
      ,
      {
      "display_component-class", "Class"
      }
      ,
      {
      "display_from-views", "From Views:"
      }
      ,
      {
      "display_from-view-id", "From View ID"
      }
      ,
      {
      "display_to-view-id", "To View ID"
      }
      ,
      {
      "display_from-action", "From Action"
      }
      ,
      {
      "display_from-outcome", "From Outcome"
      }
      ,
      {
      "display_redirect", "Redirect"
      }
      ,
      {
      "display_converter-class", "Class"
      }
      ,
      {
      "display_converter-id", "ID"
      }
      ,
      {
      "display_converter-for-class", "For Class"
      }
      ,
      {
      "display_validator-id", "ID"
      }
      ,
      {
      "display_validator-class", "Class"
      }
      ,
      {
      "display_referenced-bean-name", "Name"
      }
      ,
      {
      "display_referenced-bean-class", "Class"
      }
      ,
      {
      "display_action-listener", "Action Listener"
      }
      ,
      {
      "display_default-render-kit-id", "Default Render Kit ID"
      }
      ,
      {
      "display_message-bundle", "Message Bundle"
      }
      ,
      {
      "display_navigation-handler", "Navigation Handler"
      }
      ,
      {
      "display_view-handler", "View Handler"
      }
      ,
      {
      "display_state-manager", "State Manager"
      }
      ,
      {
      "display_property-resolver", "Property Resolver"
      }
      ,
      {
      "display_variable-resolver", "Variable Resolver"
      }
      ,
      {
      "display_application-factory", "Application Factory"
      }
      ,
      {
      "display_faces-context-factory", "Faces Context Factory"
      }
      ,
      {
      "display_lifecycle-factory", "Lifecycle Factory"
      }
      ,
      {
      "display_render-kit-factory", "Render Kit Factory"
      }
      ,
      {
      "display_render-kit-id", "ID"
      }
      ,
      {
      "display_render-kit-class", "Class"
      }
      ,
      {
      "display_component-family", "Family"
      }
      ,
      {
      "display_renderer-type", "Type"
      }
      ,
      {
      "display_renderer-class", "Class"
      }
      ,
      {
      "display_attribute-name", "Name"
      }
      ,
      {
      "display_attribute-class", "Class"
      }
      ,
      {
      "display_default-value", "Default Value"
      }
      ,
      {
      "display_suggested-value", "Suggested Value"
      }
      ,
      {
      "display_default-locale", "Default Locale"
      }
      ,
      {
      "display_supported-locale", "Supported Locale"
      }
      ,

      {
      "display_icon", "Icon"
      }
      ,
      {
      "display_small-icon", "Small Icon"
      }
      ,
      {
      "display_large-icon", "Large Icon"
      }
      ,

      {
      "display_facet-name", "Name"
      }
      ,

      // Java Class Name Verifier errors
      {
      "ERROR_NOT_VALID_CLASSNAME",
      "\"{0}\" is not a valid class name."
      }
      ,
      {
      "ERROR_NOT_VALID_PACKAGENAME",
      "\"{0}\" is not a valid package name."
      }
      ,
      {
      "ERROR_NOT_VALID_BASENAME",
      "\"{0}\" is not a valid base class for this operation."
      }
      ,
      {
      "ERROR_NOT_VALID_IDENTIFIER",
      "\"{0}\" is not a valid Java identifier."
      }
      ,
      {
      "ERROR_BUILT_IN_CLASS",
      "The class name matches an existing class name in another jar and " +
      "will lead to unpredictable results.  Please choose a new name to " +
      "generate."
      }
      ,
      {
      "WARNING_OVERRITE",
      "The class name \"{0}\" exists.  Would you like to overwrite it?"
      }
      ,
      {
      "WARNING_OVERRITE_TITLE", "Confirm Overwrite"
      }
      ,
      {
      "ERROR_CANT_CREATE",
      "The class can't be instantiated because its abstract.  Please " +
      "choose a different class name."
      }
      ,

      {
      "RENDERKIT_DEFAULT", "<Default HTML RenderKit>"
      }
      ,
      {
      "GLOBAL_NAVIGATION_RULE", "<Global Navigation Rule>"
      }
      ,

      {
      "GOTO_DECLARATION", "&Go To Declaration"
      }
      ,
      {
      "LABEL_VALUE_NO_MNEMONIC", "Value:"
      }
      ,
      {
      "TRANS_CHANGE_VALUE", "Change Value"
      }
      ,

      {
      "HEADING_MANAGED_PROPERTY", "Managed Property"
      }
      ,
      {
      "MANAGED_PROPERTY_NO_SELECTION",
      "No Managed Property Selected"
      }
      ,
      {
      "ERROR_INVALID_WILDCARD",
      "The view id {0} contains an invalid wildcard."
      }
      ,
      {
      "ERROR_INVALID_EXTENSION",
      "The view id {0} contains an invalid extension"
      }
      ,

  };

}
