package oracle.jdevimpl.webapp.faces.config.flateditor.util;

import java.lang.reflect.Modifier;
import java.net.URL;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.gui.jdev.undo.TransactionMediator;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * ClassGenerator provides a set of helper methods used to generate classes.
 */
public class ClassGenerator {

    /**
     * Returns true when the project cannot resolve the class, so an unknown name is never rejected
     * here. Only a resolved class reported as abstract gives false.
     */
    public final static boolean canInstantiate(String className, Project project) {
        JavaManager manager = JavaManager.getJavaManager(project);
        JavaClass jotClass  = manager.getClass(className);

        return (jotClass == null) ? true : (!jotClass.isAbstract());
    }

    /**
     * Checks syntax only and never consults the project. A name without a dot has no package part,
     * so only the identifier test applies: "Foo" passes and "a.b.1Foo" fails.
     */
    public final static boolean isValidClassName(String className, Project project) {
        // First, check whether the className is a 'Java' className (that is, is composed
        // of a package and an identifier)
        String[] names = _getPackageClassName(className);
        if (names[0] != null && !IdeUtil.isPackageIdentifier(names[0])) {
            return false;
        }

        return IdeUtil.isJavaIdentifier(names[1]);
    }

    /**
     * This is a plain prefix test on the name, and the project is not used. "oracle.jdev" also
     * matches any name that starts that way, such as "oracle.jdeveloper.X".
     */
    public final static boolean isBuiltInClass(String className, Project project) {
        return className.startsWith("java.")           ||
               className.startsWith("javax.")          ||
               className.startsWith("oracle.ide")      ||
               className.startsWith("oracle.jdev")     ||
               className.startsWith("oracle.bali");
    }

    /**
     * True only when the project's JavaManager resolves the name.
     */
    public final static boolean exists(String        className, 
                                       Project project) {
        JavaManager manager = JavaManager.getJavaManager(project);
        JavaClass   jotClass = manager.getClass(className);

        return (jotClass != null);
    }



    
    /**
     * Creates an empty class with base class, java.lang.Object in the specified project.
     * 
     * @param className The class name to give the new class. This can be just a class name or fully qualified.
     * @param project The Project to add the new class to.
     */
    public final static void generateClass(String className,     
                                           Project project) throws Exception {
        generateClass(className,     "java.lang.Object",
                      project,       false,
                      null,          false );           
    }
    
    /**
     * Creates an empty class (derived from java.lang.Object) in the specified project, optionally overwriting the existing class 
     * with the same className in the existing project if one exists in the project.
     * 
     * @param className The class name to give the new class. This can be just a class name or fully qualified.
     * @param project The Project to add the new class to.
     * @param overrideExisting Denotes whether the new class will overwrite an existing class with the same className in project or not.
     * @throws Exception
     */
    public final static void generateClass(String          className,     
                                           Project         project,
                                           boolean         overrideExisting,
                                           TransactionToken token ) throws Exception {
        generateClass(className,     "java.lang.Object",
                      project,       false,
                      null,          overrideExisting, 
                      token);           
    }

    /**
     * Creates an empty class (derived from java.lang.Object) in the specified project, optionally overwriting the existing class 
     * with the same className in the existing project if one exists in the project.
     * 
     * @param className The class name to give the new class. This can be just a class name or fully qualified.
     * @param project The Project to add the new class to.
     * @param overrideExisting Denotes whether the new class will overwrite an existing class with the same className in project or not.
     * @throws Exception
     */
    public final static void generateClass(String className,      
                                           Project project,
                                           boolean          overrideExisting) throws Exception {
        generateClass(className,     "java.lang.Object",
                      project,       false,
                      null,          overrideExisting);           
    }

    /**
     * Creates a new base implementation class, unless one already exists in
     * the project.
     * 
     * @param fullClassName The full class name to give the new class. This should always be 
     * fully qualified.
     * @param baseClass The name of the class to derive from.
     * @param project The Project to add the new class to.
     */
    public final static void generateClass(String  fullClassName,
                                           String  baseClass,
                                           Project project) throws Exception {
        generateClass(fullClassName, baseClass, project, false, null, false);
    }


    /**
     * Creates a new base implementation class, unless one already exists in
     * the project and overrideExisting is false.
     * @param fullClassName The full class name to give the new class. This should always be 
     * fully qualified.
     * @param baseClass The name of the class to derive from.
     * @param project The Project to add the new class to.
     * @param isInterface Denotes whether baseClass is an interface; implementing an interface is not supported yet.
     * @param imports List of imports to be added to the class file.
     * @param overrideExisting Denotes whether the new class will overwrite an existing class with 
     * the same fullClassName in project or not.
     */
    public final static void generateClass(String     fullClassName,
                                           String     baseClass,
                                           Project    project,
                                           boolean    isInterface,
                                           String[]   imports,
                                           boolean    overrideExisting) throws Exception {
        generateClass(fullClassName, baseClass, 
                      project, isInterface, imports, 
                      overrideExisting, null);
    }
    

    /**
     * Creates a new base implementation class, unless one already exists in
     * the project and overrideExisting is false.
     * @param fullClassName The full class name to give the new class. This should always be 
     * fully qualified.
     * @param baseClass The name of the class to derive from.
     * @param project The Project to add the new class to.
     * @param isInterface Denotes whether baseClass is an interface; implementing an interface is not supported yet.
     * @param imports List of imports to be added to the class file.
     * @param overrideExisting Denotes whether the new class will overwrite an existing class with 
     * the same fullClassName in project or not.
     */
    public final static void generateClass(String      fullClassName,
                                           String      baseClass,
                                           Project     project,
                                           boolean     isInterface,
                                           String[]    imports,
                                           boolean     overrideExisting,
                                           TransactionToken token) throws Exception {
        generateClass(fullClassName, baseClass, project, isInterface, imports, null, overrideExisting, token); 
    }
    
    /**
     * Creates a new base implementation class, unless one already exists in
     * the project and overrideExisting is false.
     * @param fullClassName The full class name to give the new class. This should always be 
     * fully qualified.
     * @param baseClass The name of the class to derive from.
     * @param project The Project to add the new class to.
     * @param isInterface Denotes whether baseClass is an interface; implementing an interface is not supported yet.
     * @param imports List of imports to be added to the class file.
     * @param scope The bean scope; "session" makes the generated class implement java.io.Serializable.
     * May be null.
     * @param overrideExisting Denotes whether the new class will overwrite an existing class with 
     * the same fullClassName in project or not.
     */
    public final static void generateClass(String      fullClassName,
                                           String      baseClass,
                                           Project     project,
                                           boolean     isInterface,
                                           String[]    imports,
                                           String      scope,
                                           boolean     overrideExisting,
                                           TransactionToken token) throws Exception {
        // Returns before touching any file when the class exists and overrideExisting is false. It
        // does the same when the base class fails _checkBaseClass.
        JavaManager manager    = JavaManager.getJavaManager(project);
        JavaClass   existingClass = manager.getClass(fullClassName);

        if (!overrideExisting && (existingClass != null))
          return;

        String[] names     = _getPackageClassName(fullClassName);
        String className   = names[1];
        String packageName = names[0];

        JavaClass baseJotClass = manager.getClass(baseClass);

        // A base class that is unresolvable, final, primitive, an array or inaccessible makes this
        // call do nothing, as does one whose interface-ness differs from isInterface. No exception
        // reaches the caller.
        if (!_checkBaseClass(baseJotClass, packageName, isInterface)) {
            return;
        }

        URLPath path        = PathsConfiguration.getInstance(project).getProjectSourcePath();
        // Only the first source root is used. For example, "a.b.Foo" becomes "a/b/Foo.java" under
        // that root.
        URL     url         = path.getFirstEntry();
                fullClassName = fullClassName.replace('.', '/');

        fullClassName = fullClassName + ".java";

        URL       file   = URLFactory.newURL(url, fullClassName);
        SourceFile srcFile = null;
        
        if (overrideExisting) {
          JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class, file);
          
          // Clearing through the text buffer yields an UndoableEdit, so with a token the old
          // contents can be restored by undo. The file is deleted only after the buffer is
          // released.
          if ((node != null) && (!node.hasEmptyTextBuffer())) {
            TextBuffer tb = node.acquireTextBuffer();
            UndoableEdit edit = tb.removeToEnd(0);
            if (token != null && edit != null) {
              TransactionMediator.getInstance().addEdit(token, node, edit);
            }
            node.releaseTextBuffer();
            URLFileSystem.delete(file);
          }
        }

        boolean createdSourceFile = false;
        
        if (srcFile == null) {
            // Create a new class if one doesn't exists
            srcFile = manager.createSourceFile(file);
            createdSourceFile = true;
           
        }
        // createSourceFile may return null, and then nothing is generated.
        if (srcFile == null) {
            return;
        }

        // All source changes below run in one transaction, and its commit yields a single
        // UndoableEdit.
        SourceTransaction trans      = srcFile.beginTransaction();

        if (packageName != null) {
            srcFile.setPackageName(packageName);
        }

        SourceClass newClass = SourceUtils.addClass(srcFile, className, Modifier.PUBLIC);

        // Add derivation
        if ((baseJotClass != null) && !baseClass.equals("java.lang.Object")) {
            // Reached only when isInterface is true and the base resolved as an interface.
            // Generation then stops with UnsupportedOperationException.
            if (isInterface) {
                throw new UnsupportedOperationException("not yet implemented");
            } else {
                SourceUtils.setSuperclass(newClass, baseClass);
                SourceUtils.addImport(srcFile, baseClass);
            }
        }

        // Only the exact lowercase "session" adds Serializable. A null or any other scope adds
        // nothing.
        if ("session".equals(scope)) {
          SourceUtils.addSuperInterface(newClass, "java.io.Serializable");
          SourceUtils.addImport(srcFile, "java.io.Serializable");
        }
          
        // Add default constructor
        SourceUtils.addConstructor(newClass, Modifier.PUBLIC);
        
        // Add imports to the file
        if (imports != null) {
          for(int i = 0; i < imports.length; i++) {
            SourceUtils.addImport(srcFile, imports[i]);
          }
        }


        UndoableEdit edit = trans.commit();

        try {
          // The file-creation edit is registered before the content edit. Both are registered only
          // when a token is given; without one the mediator records nothing for this generation.
          Node node = NodeFactory.findOrCreate(JavaSourceNode.class, file);
          // Add the undo edits here!
          if (token != null) {
            if (createdSourceFile) {
              TransactionMediator.getInstance().addEdit(token, node, 
                                                        new CreateFileUndoableEdit(file, project));
            }
            TransactionMediator.getInstance().addEdit(token, node, edit);
          }
          node.save();
          project.add(node, PathsConfiguration.JAVA_CONTENT_SET_KEY);

          // The current editor is read before the new file opens, and its context is reused for
          // the options. With no current editor this throws, and the catch below swallows it.
          Editor e = EditorManager.getEditorManager().getCurrentEditor();

          EditorManager.getEditorManager().openDefaultEditorInFrame(file);
          OpenEditorOptions oeo = new OpenEditorOptions(e.getContext());
          oeo.setFlags(5);
          EditorManager.getEditorManager().openEditor(oeo);
          
        } catch (Exception ex) {
          // Failures while saving or opening the generated file are ignored
        }
    }

    /**
     * The base class must resolve and must not be an array, a primitive or final. It must also
     * match isInterface in kind and be accessible from pkg.
     */
    private static boolean _checkBaseClass(JavaClass cls, String pkg, boolean isInterface) {
        boolean result = false;

        if ((cls != null) && !cls.isArray() && (isInterface == cls.isInterface()) &&
            !cls.isPrimitive() && !Modifier.isFinal(cls.getModifiers())) {
            if (_isClassAccessible(cls, pkg)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * A non-static nested class is inaccessible. A public class is accessible and a private one is
     * not. Any other class must be in the same package as pkg.
     */
    private static final boolean _isClassAccessible(JavaClass cls, String pkg) {
        int mods = cls.getModifiers();

        // Only top-level and static nested classes can be accessible
        boolean isAccessible = (cls.getOwningClass() == null) || Modifier.isStatic(mods);

        if (isAccessible) {
            isAccessible = Modifier.isPublic(mods);

            if (!isAccessible) {
                if (!Modifier.isPrivate(mods)) {
                    // Not private or public, so check the class's package name against
                    // the target package name
                    isAccessible = ModelUtil.areEqual(pkg, cls.getPackageName());
                }
            }
        }

        return isAccessible;
    }

    /**
     * Splits at the last dot: "a.b.Foo" gives {"a.b", "Foo"} and "Foo" gives {null, "Foo"}. A
     * trailing dot gives an empty class name.
     */
    private static String[] _getPackageClassName(String fullClassName) {
        String packageName = null;
        String className   = fullClassName;

        int index = fullClassName.lastIndexOf('.');

        if (index != -1) {
            packageName = fullClassName.substring(0, index);
            className   = fullClassName.substring(index + 1);
        }

        return new String[]{packageName, className};
    }
    
    
    
    /**
     * Undoes the creation of a generated file. Undo deletes the file, and redo creates it again
     * through the project's JavaManager.
     */
    private static class CreateFileUndoableEdit extends AbstractUndoableEdit {

      private URL _url;
      private Project _project;
      
      public CreateFileUndoableEdit(final URL file, final Project project) {
        super();
        _url = file;
        _project = project;
      }

      public void undo() 
        throws CannotUndoException {
        // super.undo() runs first, so an edit that cannot be undone throws before the file is
        // deleted.
        super.undo();
        URLFileSystem.delete(_url);
      }

      public void redo() 
        throws CannotRedoException {
        try {
          JavaManager manager = JavaManager.getJavaManager(_project);
          manager.createSourceFile(_url);    
        } catch (Exception ex) {
          // Any failure while recreating the file is reported as CannotRedoException. super.redo()
          // is then skipped, so the edit stays in its undone state.
          throw new CannotRedoException();
        }
        super.redo();
      }
      
    }
}
