package oracle.jdevimpl.webapp.faces.backingfile.introspection;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyVetoException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.jdeveloper.java.JavaManager;

/**
 * DesigntimeIntrospectionUtils holds JSF backing file / designtime property related utility functionality,
 * in particular the logic used to determine property descriptors based on introspection of a 
 * java source class.
 */
public class DesigntimeIntrospectionUtils {

	/**
	 * Returns the PropertyDescriptor where the name matches the provided name.
	 * 
	 * @param propertyDescriptors an array of PropertyDescriptors to be searched
	 * @param name the name to match
	 * @return the PropertyDescriptor where the name matches, or null if there is no descriptor with a matching 
	 * name
	 */
	public static PropertyDescriptor findPropertyDescriptorByName(
			PropertyDescriptor[] propertyDescriptors, String name) {
		// A linear scan where the first exact, case-sensitive match wins. A null array, or a
		// descriptor with a null name, throws NullPointerException.
		for (int i = 0; i < propertyDescriptors.length; i++) {
			PropertyDescriptor propertyDescriptor = propertyDescriptors[i];
			if (propertyDescriptor.getName().equals(name)) {
				return propertyDescriptor;
			}
		}
		return null;
	}

	/**
	 * Get the property descriptors for the Java designtime class.  
	 * 
	 * Note: This method returns JavaClass property descriptors in contrast with the
	 * reflection Class.getPropertyDescriptors method.  Specifically, the "get", "is" and
	 * "set" method names are used to infer the property names.
	 * 
	 * 
	 * @param javaClass the Java designtime class to examine
	 * @param javaManager a JavaManager instance to use to load required JavaClass instances
	 * @return the generated property descriptors
	 */
	public static PropertyDescriptor[] getPropertyDescriptors(JavaClass javaClass, JavaManager javaManager) {
		// We use a linked map since the insertion order dictates the order of the ultimate returned
		// descriptor array
		LinkedHashMap nameToPropertyDescriptoMap = new LinkedHashMap();
		
		// Only methods of this JavaClass are examined here. The resulting order follows this
		// collection's iteration order.
		Collection declaredMethods = javaClass.getMethods();
		
		if (!declaredMethods.isEmpty()) {
			for (Iterator iterator = declaredMethods.iterator(); iterator.hasNext();) {
				PropertyDescriptor pd = null;
				JavaMethod method = (JavaMethod) iterator.next();
				
				int modifiers = method.getModifiers();
				
				// ignore non-public or static methods
				if ((modifiers & Modifier.PUBLIC) == 0 || (modifiers & Modifier.STATIC) != 0) {
					continue;
				}
				
				String name = method.getName();
				Collection parameters = method.getParameters();
				JavaType resultType = method.getReturnType();
				
				int parameterCount = parameters.size();
				
				try {
					// Java method declared to have a void return type might
					// conform to setter method patterns, however constructors are
					// also declared to have a null result type
					if (resultType != null) {
						// Introspector.decapitalize keeps names starting with two capitals. For
						// example, getFooBar gives "fooBar" but getURL gives "URL".
						if (parameterCount == 0) {
							if (name.startsWith(GET_PREFIX)) {
								pd = new PropertyDescriptor(Introspector.decapitalize(name.substring(3)), method, null);
							} else if (resultType.getQualifiedName().equals("boolean") && name.startsWith(IS_PREFIX)) {
								// Only a primitive boolean return type qualifies, so isX methods
								// returning java.lang.Boolean are ignored.
								pd = new PropertyDescriptor(Introspector.decapitalize(name.substring(2)), method, null);    	
							}
						} else if (parameterCount == 1) {
							// it is possible to look up the parameter type without loading the entire class
							JavaType firstParam = (
									(JavaVariable) parameters.iterator().next()).getResolvedType();
							
							// One int parameter plus a get prefix makes an indexed getter. Its
							// return type is not checked here. An unresolvable parameter type
							// yields null, and the method is then not treated as indexed.
							if (firstParam != null && firstParam.getQualifiedName().equals("int") && name.startsWith(GET_PREFIX)) {
								pd = new IndexedPropertyDescriptor(Introspector.decapitalize(name.substring(3)), null, null, method, null);
							} else if (resultType.getQualifiedName().equals("void") && name.startsWith(SET_PREFIX)) {
								// A plain setter needs exactly one parameter and a void return.
								pd = new PropertyDescriptor(Introspector.decapitalize(name.substring(3)), null, method);
								
								// Declaring PropertyVetoException in the throws clause marks the
								// property constrained.
								if (throwsException(method, PropertyVetoException.class, javaManager)) {
									pd.setConstrained(true);
								}
							}
						} else if (parameterCount == 2) {
							// it is possible to look up the parameter type without loading the entire class
							JavaType firstParam = (
									(JavaVariable) parameters.iterator().next()).getResolvedType(); 
							
							// An indexed setter takes (int, value). Its return type is not
							// checked.
							if (firstParam !=null && firstParam.getQualifiedName().equals("int") && name.startsWith(SET_PREFIX)) {
								pd = new IndexedPropertyDescriptor(Introspector.decapitalize(name.substring(3)), null, null, null, method);
								
								if (throwsException(method, PropertyVetoException.class, javaManager)) {
									pd.setConstrained(true);
								}
							}
						}
					}
				} catch (IntrospectionException iex) {
					// A method whose descriptor cannot be built is skipped rather than failing the
					// whole class.
					pd = null;
				}

				if (pd != null) {
					String propName = pd.getName();  
					// All candidate descriptors are gathered per name and merged later. The list
					// position records first-seen method order.
					List list = (List) nameToPropertyDescriptoMap.get(propName);
                    
					if (list == null) {
                        list = new ArrayList();
                        nameToPropertyDescriptoMap.put(propName, list);
                    }

                    list.add(pd);
                }
            }
        }

		return processPropertyDescriptors(nameToPropertyDescriptoMap);
    }
    
    private static boolean throwsException(JavaMethod method, 
                                           Class exception, 
                                           JavaManager javaManager) {
        JavaClass exceptionJotClass = javaManager.getClass(exception.getName());
        Collection exceptions = method.getExceptions();

        if (!exceptions.isEmpty()) {
            for (Iterator iterator = exceptions.iterator(); iterator.hasNext();) {
                JavaType exceptionType = (JavaType) iterator.next();

                // The match uses JavaType equality against the class that javaManager resolves for
                // the exception's name.
                if (exceptionType.equals(exceptionJotClass)) {
                    return true;
                }
            }
        }

        return false;
    }

	// Merges the getter and setter descriptors collected per property name into one descriptor each
	private static PropertyDescriptor[] processPropertyDescriptors(Map nameToPropertyDescriptoMap) {
        // Readers are merged in a first pass so that the second pass can reject setters whose type
        // differs from the merged getter.
        ArrayList properties = new ArrayList();

        for (Iterator it = nameToPropertyDescriptoMap.values().iterator(); it.hasNext();) {
            PropertyDescriptor pd          = null;
            PropertyDescriptor gpd         = null;
            PropertyDescriptor spd         = null;
            IndexedPropertyDescriptor ipd  = null;
            IndexedPropertyDescriptor igpd = null;
            IndexedPropertyDescriptor ispd = null;
            int i;
            List list = (List)it.next();
            
            for (i = 0; i < list.size(); i++) {
				pd = (PropertyDescriptor)list.get(i);
                
				if (pd instanceof IndexedPropertyDescriptor) {
					ipd = (IndexedPropertyDescriptor)pd;
					
					if (ipd.getIndexedReadMethod() != null) {
						if (igpd != null) {
							igpd = new IndexedPropertyDescriptor(igpd, ipd);
                        } else {
							igpd = ipd;
						}
                    }
                } else {
					if (pd.getReadMethod() != null) {
						if (gpd != null) {
							// prefer 'is' over 'get'
							JavaMethod method = gpd.getReadMethod();
							
							// If an 'is' getter is already held, later 'get' getters are ignored.
							// Otherwise the new reader is merged in.
							if (!method.getName().startsWith(IS_PREFIX)) {
								gpd = new PropertyDescriptor(gpd, pd);
                            }
						} else {
							gpd = pd;
						}
					}
                }
            }

			// Second pass: writers. When a getter exists, setters of a different type are dropped.
			// When none exists, all setters merge regardless of type.
			for (i = 0; i < list.size(); i++) {
                pd = (PropertyDescriptor)list.get(i);
                
				if (pd instanceof IndexedPropertyDescriptor) {
					ipd = (IndexedPropertyDescriptor)pd;
					
					if (ipd.getIndexedWriteMethod() != null) {
						if (igpd != null) {
							// The element types are compared by reference, so they must be the
							// same type object to match.
							if (igpd.getIndexedPropertyType() ==
								ipd.getIndexedPropertyType()) {
								if (ispd != null) {
									ispd = new IndexedPropertyDescriptor(ispd, ipd);
                                } else {
									ispd = ipd;
                                }
							}
						} else {
							if (ispd != null) {
								ispd = new IndexedPropertyDescriptor(ispd, ipd);
							} else {
								ispd = ipd;
							}
						}
                    }
                } else {
					if (pd.getWriteMethod() != null) {
						if (gpd != null) {
							// the property type has to be identical 
							// to getter type 
							if (gpd.getPropertyType() == pd.getPropertyType()) {
								if (spd != null) {
									spd = new PropertyDescriptor(spd, pd);
                                } else {
									spd = pd;
                                }
							}
						} else {
							if (spd != null)
								spd = new PropertyDescriptor(spd, pd);
							else
								spd = pd;
						}
					}
                }
            } 

			// These two variables are reused to build the single result for this name.
			pd = null;
			ipd = null;
			
			// A plain getter or setter is folded into an indexed pair only if its type is an array
			// or equals the element type. Otherwise it is dropped.
			if (igpd != null && ispd != null) {
                // create single indexed property
                // do we have a class match with the get method?
                
				if (gpd != null &&
					(gpd.getPropertyType().isArray() || 
					 gpd.getPropertyType().equals(igpd.getIndexedPropertyType()))){
                    igpd = new IndexedPropertyDescriptor(gpd, igpd);
				} 
				
				if (spd != null && 
					(spd.getPropertyType().isArray() ||
					 spd.getPropertyType().equals(ispd.getIndexedPropertyType()))) {
                    ispd = new IndexedPropertyDescriptor(spd, ispd);
                }
                
				pd = new IndexedPropertyDescriptor(igpd, ispd);
            } else if (gpd != null && spd != null) {
                pd = new PropertyDescriptor(gpd, spd);
            } else if (ispd != null) {
				// With only an indexed setter, any plain setter is merged first and then any plain
				// getter.
				if (spd != null) {
					ispd = new IndexedPropertyDescriptor(spd, ispd);
				}
				
				if (gpd != null) {
					ispd = new IndexedPropertyDescriptor(gpd, ispd);
				}
				
				pd = ispd;
			} else if (igpd != null) {
                if (gpd != null) {
                    igpd = new IndexedPropertyDescriptor(gpd, igpd);
                }
                
                if (spd != null) {
                    igpd = new IndexedPropertyDescriptor(spd, igpd);
                }
                
                pd = igpd;
            } else if (spd != null) {
                pd = spd;
            } else if (gpd != null) {
                pd = gpd;
            }

			// An indexed descriptor missing an indexed accessor, but with both plain accessors, is
			// demoted to a plain descriptor.
			if (pd instanceof IndexedPropertyDescriptor) {
				ipd = (IndexedPropertyDescriptor)pd;
				
				// clean up
				if ((ipd.getIndexedReadMethod() == null || 
					 ipd.getIndexedWriteMethod() == null) && 
					ipd.getReadMethod() != null && 
					ipd.getWriteMethod() != null) {
                    pd = new PropertyDescriptor(ipd);
                }
            }
            
			if (pd != null) {
                properties.add(pd);
            }
        }

        // Result order follows the map's insertion order, i.e. the order in which property names
        // were first seen.
        return (PropertyDescriptor[])properties.toArray(new PropertyDescriptor[properties.size()]);
    }

    /**
     * Package-private so that JotClassIntrospectionUtils can extend it while code outside the
     * package cannot instantiate it.
     */
    DesigntimeIntrospectionUtils() {
    }

    private static final String GET_PREFIX = "get"; //NOI18N
    private static final String SET_PREFIX = "set"; //NOI18N
    private static final String IS_PREFIX  = "is";  //NOI18N    
}
