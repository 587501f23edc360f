/*
 * English variant that inherits the base table and getContents unchanged.
 */
package oracle.jdevimpl.webapp.faces.config.resource;

public class FacesConfigBundle_en extends FacesConfigBundle {

    public FacesConfigBundle_en() {
        super();
    }
}
