/*
 * Classifies the declared type of a bean property, or a named type, as a Map, a List or something
 * else, using the project's Java class model. The four-argument getBeanType introspects the bean
 * class and finds the property by name. It then passes the property type's qualified name to the
 * three-argument overload, which tests assignability to java.util.Map before java.util.List. Both
 * overloads memoize into caller-supplied maps, one keyed by class and property and one by type
 * name, so misses are cached too. The Map and List class models are fetched once and kept in
 * static fields used for every project.
 */
package oracle.jdevimpl.webapp.faces.config.flateditor.managedBean;

import java.util.List;
import java.util.Map;

import oracle.bali.share.util.IntegerUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.DesigntimeIntrospectionUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.PropertyDescriptor;

public class ManagedBeanUtils {
    public static final int TYPE_MAP = 1;
    public static final int TYPE_LIST = 2;
    public static final int TYPE_OTHER = 3;

    public static int getBeanType(Project project, Map beanTypeCache,
                                  String beanClassName, String beanPropertyName) {
        // A missing project, class name or property name answers TYPE_OTHER without touching the
        // cache.
        if(beanPropertyName == null || beanClassName == null ||
           project == null)
            return TYPE_OTHER;
        Object cacheKey =
            QualifiedName.getQualifiedName(beanClassName, beanPropertyName);
        Object beanTypeInteger = beanTypeCache.get(cacheKey);
        if(beanTypeInteger == null) {
            JavaManager jm = JavaManager.getJavaManager(project);
            JavaClass javaClass = jm.getClass(beanClassName);
            
            if(javaClass != null) {
                PropertyDescriptor[] descs =
                    DesigntimeIntrospectionUtils.getPropertyDescriptors(javaClass,
                                                                        jm);
                // A null descriptor array is treated as empty.
                int length = descs == null ? 0 : descs.length;
                for(int i = 0; i < length; i++) {
                    PropertyDescriptor descriptor = descs[i];
                    if(beanPropertyName.equals(descriptor.getName())) {
                        int beanType =
                            getBeanType(project, beanTypeCache,
                                        descriptor.getPropertyType().getQualifiedName());
                        beanTypeInteger = IntegerUtils.getInteger(beanType);
                        break;
                    }
                }
            }
            // An unknown class, or a class without the named property, caches TYPE_OTHER, so the
            // same miss is not introspected again.
            if(beanTypeInteger == null)
                beanTypeInteger = IntegerUtils.getInteger(TYPE_OTHER);
            beanTypeCache.put(cacheKey, beanTypeInteger);
        }
        return ((Integer)beanTypeInteger).intValue();
    }

    public static int getBeanType(Project project, Map beanTypeHash,
                                  String beanTypeName) {
        if(project == null)
            return TYPE_OTHER;
        // A null type name maps to the _DUMMY marker, which skips the lookup and yields
        // TYPE_OTHER.
        Object javaType =
            beanTypeName == null ? _DUMMY : beanTypeHash.get(beanTypeName);
        if(javaType == null) {
            JavaManager jm = JavaManager.getJavaManager(project);
            JavaClass javaClass = jm.getClass(beanTypeName);

            if(javaClass != null) {
                // Map is tested first, so a type that is both a Map and a List answers TYPE_MAP.
                if(_getMapClass(project).isAssignableFrom(javaClass))
                    javaType = Map.class;
                else if(_getListClass(project).isAssignableFrom(javaClass))
                    javaType = List.class;
            }
            // _DUMMY records "neither" in the cache, because a null entry means "not yet looked
            // up".
            if(javaType == null)
                javaType = _DUMMY;
            beanTypeHash.put(beanTypeName, javaType);
        }
        if(javaType == Map.class)
            return TYPE_MAP;
        if(javaType == List.class)
            return TYPE_LIST;
        return TYPE_OTHER;
    }

    private static final JavaClass _getListClass(Project project) {
        // Loaded once, from the project of the first call, and reused afterwards.
        if(_sListClass == null)
            _sListClass =
                    JavaManager.getJavaManager(project).getClass("java.util.List");
        return _sListClass;
    }
    private static final JavaClass _getMapClass(Project project) {
        if(_sMapClass == null)
            _sMapClass =
                    JavaManager.getJavaManager(project).getClass("java.util.Map");
        return _sMapClass;
    }

    private static JavaClass _sListClass;
    private static JavaClass _sMapClass;
    /**
     * Cache sentinel for types that are neither Map nor List.
     */
    private static final Object _DUMMY = new Object();
    private ManagedBeanUtils() {
    }
}
