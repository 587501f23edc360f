package oracle.jdevimpl.webapp.faces.backingfile.introspection;

/**
 * JotClassIntrospectionUtils holds JSF backing file / designtime property related utility functionality,
 * in particular the logic used to determine property descriptors based on introspection of a 
 * JOT class or class based on a JOT class.
 */
public final class JotClassIntrospectionUtils extends DesigntimeIntrospectionUtils {
	// All JotClassIntrospectionUtils methods inherited from parent DesigntimeIntrospectionUtils

	JotClassIntrospectionUtils() {
	}
}
