package oracle.jdeveloper.faces.model;

/**
 * A faces-config-extension element.
 */
public interface FacesConfigExtension {
}
