package oracle.jdevimpl.webapp.faces.backingfile.introspection;

import java.beans.IntrospectionException;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * An indexed bean property of a designtime class, the JavaMethod form of
 * java.beans.IndexedPropertyDescriptor: besides the array read and write
 * methods, an indexed read method (an int parameter, not void) and an
 * indexed write method (an int and a value parameter); the indexed property
 * type is the indexed read method's return type or the indexed write
 * method's value type, and the two must agree.
 */
public class IndexedPropertyDescriptor extends PropertyDescriptor {
    public IndexedPropertyDescriptor(String name, JavaMethod readMethod,
                                     JavaMethod writeMethod,
                                     JavaMethod indexedReadMethod,
                                     JavaMethod indexedWriteMethod) throws IntrospectionException {
        super(name, readMethod, writeMethod);
        setIndexedReadMethod(indexedReadMethod);
        setIndexedWriteMethod(indexedWriteMethod);
    }

    /**
     * Merges a descriptor with an indexed one of the same property; y's
     * methods win.
     */
    public IndexedPropertyDescriptor(PropertyDescriptor x,
                                     IndexedPropertyDescriptor y) {
        super(x, y);
        IndexedPropertyDescriptor ix =
            x instanceof IndexedPropertyDescriptor ? (IndexedPropertyDescriptor)x : null;
        try {
            setIndexedReadMethod(y._indexedReadMethod != null || ix == null ?
                                 y._indexedReadMethod : ix._indexedReadMethod);
        } catch (IntrospectionException e) {
            // the descriptors disagree; keep what fits
        }
        try {
            setIndexedWriteMethod(y._indexedWriteMethod != null || ix == null ?
                                  y._indexedWriteMethod : ix._indexedWriteMethod);
        } catch (IntrospectionException e) {
            // the descriptors disagree; keep what fits
        }
    }

    public JavaType getIndexedPropertyType() {
        return _indexedPropertyType;
    }

    public JavaMethod getIndexedReadMethod() {
        return _indexedReadMethod;
    }

    public JavaMethod getIndexedWriteMethod() {
        return _indexedWriteMethod;
    }

    public void setIndexedReadMethod(JavaMethod method) throws IntrospectionException {
        if (method != null) {
            List<JavaType> types = parameterTypes(method);
            if (types.size() != 1 || !_isInt(types.get(0))) {
                throw new IntrospectionException("bad indexed read method arg: " +
                                                 method.getName());
            }
            if (isVoid(method.getReturnType())) {
                throw new IntrospectionException("indexed read method " +
                                                 method.getName() + " returns void");
            }
        }
        _indexedPropertyType = _findIndexedType(method, _indexedWriteMethod);
        _indexedReadMethod = method;
    }

    public void setIndexedWriteMethod(JavaMethod method) throws IntrospectionException {
        if (method != null) {
            List<JavaType> types = parameterTypes(method);
            if (types.size() != 2 || !_isInt(types.get(0))) {
                throw new IntrospectionException("bad indexed write method args: " +
                                                 method.getName());
            }
        }
        _indexedPropertyType = _findIndexedType(_indexedReadMethod, method);
        _indexedWriteMethod = method;
    }

    private static boolean _isInt(JavaType type) {
        return type != null && "int".equals(type.getQualifiedName());
    }

    private static JavaType _findIndexedType(JavaMethod read,
                                             JavaMethod write) throws IntrospectionException {
        JavaType type = read == null ? null : read.getReturnType();
        if (write != null) {
            JavaType valueType = parameterTypes(write).get(1);
            if (type != null && !sameType(type, valueType)) {
                throw new IntrospectionException("type mismatch between indexed read and write methods");
            }
            type = valueType;
        }
        return type;
    }

    private JavaMethod _indexedReadMethod;
    private JavaMethod _indexedWriteMethod;
    private JavaType _indexedPropertyType;
}
