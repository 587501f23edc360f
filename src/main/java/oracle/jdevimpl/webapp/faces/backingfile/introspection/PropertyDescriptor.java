package oracle.jdevimpl.webapp.faces.backingfile.introspection;

import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;

/**
 * A bean property of a designtime class, the JavaMethod form of
 * java.beans.PropertyDescriptor: a name, a read method (no parameter, not
 * void), a write method (one parameter) and the property type, which is the
 * read method's return type or the write method's parameter type; the two
 * must agree.
 */
public class PropertyDescriptor {
    public PropertyDescriptor(String name, JavaMethod readMethod,
                              JavaMethod writeMethod) throws IntrospectionException {
        if (name == null || name.length() == 0) {
            throw new IntrospectionException("bad property name");
        }
        _name = name;
        setReadMethod(readMethod);
        setWriteMethod(writeMethod);
    }

    /** A plain copy of the descriptor (of an indexed one too). */
    public PropertyDescriptor(PropertyDescriptor old) {
        _name = old._name;
        _readMethod = old._readMethod;
        _writeMethod = old._writeMethod;
        _propertyType = old._propertyType;
    }

    /**
     * Merges two descriptors of one property; y's methods win, except that
     * an "is" read method of x wins over y's read method.
     */
    public PropertyDescriptor(PropertyDescriptor x, PropertyDescriptor y) {
        _name = y._name;
        JavaMethod xr = x._readMethod;
        JavaMethod yr = y._readMethod;
        try {
            setReadMethod(yr != null && (xr == null || !xr.getName().startsWith("is")) ?
                          yr : xr);
        } catch (IntrospectionException e) {
            // the descriptors disagree; keep what fits
        }
        try {
            setWriteMethod(y._writeMethod != null ? y._writeMethod : x._writeMethod);
        } catch (IntrospectionException e) {
            // the descriptors disagree; keep what fits
        }
    }

    public String getName() {
        return _name;
    }

    public JavaType getPropertyType() {
        return _propertyType;
    }

    public JavaMethod getReadMethod() {
        return _readMethod;
    }

    public JavaMethod getWriteMethod() {
        return _writeMethod;
    }

    /** Whether the property fires vetoable changes; nothing here reads it. */
    public void setConstrained(boolean constrained) {
    }

    public void setReadMethod(JavaMethod readMethod) throws IntrospectionException {
        if (readMethod != null) {
            if (!readMethod.getParameters().isEmpty()) {
                throw new IntrospectionException("bad read method arg count: " +
                                                 readMethod.getName());
            }
            if (isVoid(readMethod.getReturnType())) {
                throw new IntrospectionException("read method " + readMethod.getName() +
                                                 " returns void");
            }
        }
        _propertyType = _findType(readMethod, _writeMethod);
        _readMethod = readMethod;
    }

    public void setWriteMethod(JavaMethod writeMethod) throws IntrospectionException {
        if (writeMethod != null && writeMethod.getParameters().size() != 1) {
            throw new IntrospectionException("bad write method arg count: " +
                                             writeMethod.getName());
        }
        _propertyType = _findType(_readMethod, writeMethod);
        _writeMethod = writeMethod;
    }

    /** The types of the parameters of the method. */
    static List<JavaType> parameterTypes(JavaMethod method) {
        List<JavaType> types = new ArrayList<JavaType>();
        for (Object p : method.getParameters()) {
            types.add(((JavaVariable)p).getResolvedType());
        }
        return types;
    }

    static boolean isVoid(JavaType type) {
        return type == null || "void".equals(type.getQualifiedName());
    }

    /** Whether the types are the same (compared by name). */
    static boolean sameType(JavaType t1, JavaType t2) {
        return t1 == t2 ||
            (t1 != null && t2 != null &&
             t1.getQualifiedName().equals(t2.getQualifiedName()));
    }

    private static JavaType _findType(JavaMethod read,
                                      JavaMethod write) throws IntrospectionException {
        JavaType type = read == null ? null : read.getReturnType();
        if (write != null) {
            JavaType parameterType = parameterTypes(write).get(0);
            if (type != null && !sameType(type, parameterType)) {
                throw new IntrospectionException("type mismatch between read and write methods");
            }
            type = parameterType;
        }
        return type;
    }

    private final String _name;
    private JavaMethod _readMethod;
    private JavaMethod _writeMethod;
    private JavaType _propertyType;
}
