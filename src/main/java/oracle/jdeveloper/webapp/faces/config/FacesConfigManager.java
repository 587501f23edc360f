package oracle.jdeveloper.webapp.faces.config;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webapp.utils.WebAppUtils;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.config.modelimpl.FacesConfigHandler;
import oracle.jdevimpl.webapp.faces.config.modelimpl.MergedFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadOnlyDOMFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadOnlyFacesConfigImpl;

public class FacesConfigManager {
  private static final String _RI_JAR = "/jsf-ri/jsf-impl.jar";
  private static final String FILENAME = "WEB-INF/faces-config.xml";
  private static final String META_INF_FILE_NAME = "META-INF/faces-config.xml";
  private static final String CONFIG_FILES_ATTR = "javax.faces.CONFIG_FILES";

  private static final String _JSF_RI_RUNTIME = "com/sun/faces/jsf-ri-runtime.xml";
  private static final String _JSF_RI_STANDARD =
    "com/sun/faces/standard-html-renderkit.xml";
  
  /**
   * @param context The Context in which this request was made
   * @return The merged model for the currently active project in the passed-in
   * context
   */
  public static final FacesConfig getMergedFacesConfig(Context context) {
    // The project-wide configurations from the providers are contributed
    // to the merged config model here; the contextual ones are merged below.
    Project project = context.getProject();
    FacesConfig mergedFacesConfig =
      _getMergedFacesConfig(project, _facesConfigProviders, true);
    // With no providers registered, there are no contextual models to add.
    if (_facesConfigProviders == null) {
      return mergedFacesConfig;
    }

    // incorporate others from taskflow using extension framework
    List<FacesConfig> taskflowForContextList = getFacesConfigForContext(context);
    if (taskflowForContextList.isEmpty()) {
      return mergedFacesConfig;
    }
    // The project-wide model is added after the contextual ones. The result of this merge is not
    // cached, so each call builds a new merged model.
    taskflowForContextList.add(mergedFacesConfig);

    return _mergeModels(taskflowForContextList);
  }
  
  /**
   * Iterate over facesConfig providers to obtain facesconfig files related
   * with the context 
   * @param context The Context in which this request was made
   * @return The list of FacesConfig models the providers supply for the
   * passed-in context
   */
  public static List<FacesConfig> getFacesConfigForContext(Context context) {
    // Models are collected from every provider in registration order. A provider returning null
    // contributes nothing.
    Iterator i = _getFacesConfigProviders();
    ArrayList<FacesConfig> facesConfigList = new ArrayList<FacesConfig>();
    while (i.hasNext()) {
      FacesConfigProvider fcp = (FacesConfigProvider)i.next();
      Collection<FacesConfig> facesConfigModelsInScope = fcp.getAllFacesConfigModelsForContext(context);
      if (facesConfigModelsInScope != null) facesConfigList.addAll(facesConfigModelsInScope);
    }    
    return facesConfigList;
  }

  /**
   * @param context The Context in which this request was made
   * @return The merged model for the currently active project in the passed-in
   * context
   */
  public static final FacesConfig getMergedFacesConfigWithoutProviders(Context context) {
    Project project = context.getProject();
    return _getMergedFacesConfig(project, null, false);
  }

  /**
   * @param context The Context in which this request was made
   * @return A merged model for the currently active project in the passed-in
   * context, including the RI's jsf-ri-runtime.xml and standard-html-renderkit.xml.
   */
  public static final FacesConfig getMergedFacesConfigIncludingRI(Context context) {
    Project project = context.getProject();
    FacesConfig mergedFacesConfig =
      _getMergedFacesConfigIncludingRI(project, _facesConfigProviders);
    if (_facesConfigProviders == null) {
      return mergedFacesConfig;
    }
    
    Iterator i = _getFacesConfigProviders();
    ArrayList<FacesConfig> contextFacesConfigs = new ArrayList<FacesConfig>();
    while (i.hasNext()) {
      FacesConfigProvider fcp = (FacesConfigProvider)i.next();
      Collection<FacesConfig> facesConfigModelsInScope = fcp.getAllFacesConfigModelsForContext(context);
      if (facesConfigModelsInScope != null) contextFacesConfigs.addAll(facesConfigModelsInScope);
    }    

    // The merge happens only when some provider returned contextual models. Otherwise the cached
    // RI model is returned as is.
    if (!contextFacesConfigs.isEmpty()) {
      ArrayList<FacesConfig> facesConfigList = new ArrayList<FacesConfig>();
      facesConfigList.addAll(contextFacesConfigs);
      facesConfigList.add(mergedFacesConfig);
      mergedFacesConfig = _mergeModels(facesConfigList);
    }    
    return mergedFacesConfig;
  }

  /** Find the faces-config.xml associated with the active project in the 
    * passed IDE Context argument.
    * @param ideContext must be non-null.
    * @return The located faces-config.xml file, or null if none could be found.
    * The method might return an artificial contextual faces-config.xml instance
    * that is created on the fly.
    */
  public static final FacesConfig findFacesConfig(Context ideContext) {
    if (ideContext == null) {
      throw new IllegalArgumentException("ideContext must be non-null");
    }

    Project project = ideContext.getProject();
    FacesConfig facesConfig = null;
    FacesConfig defaultFacesConfig = null;
    FacesConfigNode n = findConfigNode(project);
    if(n!=null)
      defaultFacesConfig = n.getFacesConfig(project);
    if (defaultFacesConfig == null) {
      return null;
    }

    // Providers are consulted only when the project has a default config. Otherwise null is
    // returned without asking them.
    facesConfig =
        _findProviderFacesConfig(ideContext, defaultFacesConfig);
    if (facesConfig == null) {
      facesConfig = defaultFacesConfig;
    }

    return facesConfig;
  }

  /**
   * @param context The IDE Context.
   * @return The config model for this context. If there is no
   * model found for this context, then a new faces-config.xml is created
   * in the project.
   */
  public static final FacesConfig findOrCreate(Context context) {
    FacesConfig facesConfig = null;
    FacesConfig defaultFacesConfig = null;
    Project project = context.getProject();
    FacesConfigNode facesConfigNode = _findOrCreate(project);
    // _findOrCreate returns null when the file could not be created.
    if(facesConfigNode != null) {
      defaultFacesConfig = facesConfigNode.getFacesConfig(project);
    }
    // Unlike findFacesConfig, providers are asked even when no node could be found or created,
    // with a null default.
    facesConfig =
        _findProviderFacesConfig(context, defaultFacesConfig);
    if (facesConfig == null) {
      facesConfig = defaultFacesConfig;
    }
    return facesConfig;
  }

  public static final void addFacesConfigProvider(FacesConfigProvider facesConfigProvider){
    if (_facesConfigProviders == null) {
      _facesConfigProviders = new ArrayList<FacesConfigProvider>();
    }

    _facesConfigProviders.add(facesConfigProvider);
    // Every cached merged model may include provider models, so all of them are dropped. They are
    // rebuilt on the next request.
    _mergedCache.clear();
    _riMergedCache.clear();
  }
  
  public static final void removeFacesConfigProvider(FacesConfigProvider facesConfigProvider){
    if(_facesConfigProviders!=null){
      _facesConfigProviders.remove(facesConfigProvider);
    }
    // An empty collection is reset to null, so null is the only marker for "no providers" that the
    // other methods check.
    if(_facesConfigProviders!=null && _facesConfigProviders.isEmpty()){
      _facesConfigProviders = null;
    }
    _mergedCache.clear();
    _riMergedCache.clear();
  }

  /**
   * Returns a list of editable FacesConfig models (i.e., FacesConfigNodes)
   * associated with the passed-in project.
   * @param project Returned FacesConfig models will be associated with this
   * project.
   * @return A list of editable FacesConfig models. Cannot return null.
   */
  public static List getEditableFacesConfigs(Project project) {
    return _getFacesConfigs(project, false, false, false);
  }

  /**
   * @param project Returned FacesConfig models will be associated with this
   * project.
   * @return A list of FacesConfig models which contains editable FacesConfig
   * models (i.e., FacesConfigNodes) associated with the passed-in project and
   * all the project's dependencies.
   * Cannot return null.
   */
  public static List<FacesConfig> getFacesConfigs(Project project) {
    List l = _getFacesConfigs(project, true, false, false);
    ArrayList<FacesConfig> facesConfigs = new ArrayList<FacesConfig>();
    facesConfigs.addAll(l);
    if (_facesConfigProviders != null) {
      _getProviderFacesConfigForProject(project, facesConfigs,
                                        _facesConfigProviders);
    }
    
    return facesConfigs;
  }

  /**
   * @param project Returned FacesConfig models will be associated with this
   * project.
   * @return A list of FacesConfig models which contains editable FacesConfig
   * models (i.e., FacesConfigNodes) associated with the passed-in project and
   * all the project's dependencies, without the providers' models.
   * Cannot return null.
   */
  public static List<FacesConfig> getFacesConfigsWithoutProviders(Project project) {
    List l = _getFacesConfigs(project, true, false, false);
    ArrayList<FacesConfig> facesConfigs = new ArrayList<FacesConfig>();
    facesConfigs.addAll(l);
    return facesConfigs;
  }
  
  /** Find the primary faces-config.xml file in the passed-in project by
    * locating the file with the name "faces-config.xml" residing in the 
    * project at /WEB-INF, if one exists. If no such file is found, then the
    * first faces-config file listed in the javax.faces.CONFIG_FILES context
    * param of the project's web.xml is returned.
    * @param project the project to search in
    * @return the located faces-config.xml file, or null if none could be found.
    */
  public static FacesConfigNode findConfigNode(Project project) {
    boolean includeReadOnly = true;

    if(project != null){
      J2eeSettings settings = J2eeSettings.getInstance(project);
      URL root= settings.getHtmlRootDirectory();
      //first trying to find out node at html Root directory
      URL configURL = URLFactory.newURL(root, FILENAME);
      FacesConfigNode facesNode = getFacesConfigNode(configURL);
      // WEB-INF/faces-config.xml under the HTML root takes precedence. If it is missing or empty,
      // the first file listed in web.xml is used instead.
      if(facesNode !=null ) return facesNode;
    }
    
    J2eeSettings settings = J2eeSettings.getInstance(project);
    FacesConfigNode [] nodes = _getWebXmlNodes(project, settings.getHtmlRootDirectory(),
                                                      includeReadOnly);
    if (nodes != null && nodes.length > 0) {
      return nodes[0];
    } else {      
      return null;
    }
  }

  // Returns the node for an existing faces-config file, or null if it is
  // missing or its text buffer is empty.
  public static FacesConfigNode getFacesConfigNode(URL facesConfigURL){
    if(facesConfigURL != null){
    Node n = null;
    try{
      // Checking existence first keeps NodeFactory from creating a node for a file that is not on
      // disk.
      if(URLFileSystem.exists(facesConfigURL))
      n = NodeFactory.findOrCreate(FacesConfigNode.class, facesConfigURL);
    } catch (IllegalAccessException iae) {
    } catch (InstantiationException ie) { }
    if (n instanceof FacesConfigNode){
      FacesConfigNode facesNode= (FacesConfigNode)n;
      // A node with an empty text buffer is treated as if the file did not exist.
      if(facesNode.hasEmptyTextBuffer()){
        return null; 
      }
      return facesNode;
    }     
    }
    return null;
}
  
  /** Find the primary and web.xml listed faces-config.xml files in the passed-in project
    * @param project the project to search in
    * @return all found faces-config.xml files; an empty list if none could be found.
    */
  public static List<FacesConfigNode> findAllConfigNodes(Project project) {
    List<FacesConfigNode> allConfigNodes =
      new LinkedList<FacesConfigNode>();

    
    FacesConfigNode node = findConfigNode(project);
    if (node != null) {
      allConfigNodes.add(node);
    }
    
    J2eeSettings settings = J2eeSettings.getInstance(project);
    // Pick up the nodes specified in web.xml's contextParams, both readonly
    // and read-write
    FacesConfigNode[] nodes =
       _getWebXmlNodes(project, settings.getHtmlRootDirectory(), true);


    if (nodes != null)
      for (FacesConfigNode node2 : nodes) {
        // Nodes are compared by reference, so the primary is skipped only when the lookup yields
        // the same node instance.
        if (node2 != node)
          allConfigNodes.add(node2);
      }

    return allConfigNodes;
  }

  // Returns the faces-config nodes listed in the javax.faces.CONFIG_FILES
  // context param of the project's web.xml, or null if there are none.
   public static final FacesConfigNode[] _getWebXmlNodes(Project project,
                                                 URL root,
                                                 boolean includeReadOnly) {
     List<FacesConfigNode> list = null;
     WebAppNode wan = WebAppNode.findInElement(project);
     if (wan != null) {
       WebApp wa = null;
       try {
         wa = wan.getWebApp();
       } catch (IOException ioe) { }
       if (wa != null) {
         ElementList el = wa.getContextParams();
         //TODO: special case this, creating collections
         // is not a cheap thing to do...
         if (el != null) {
           Iterator iter = el.iterator();
           while (iter.hasNext()) {
             Param p = (Param)iter.next();
             // See if this param contains CONFIG_FILES param which
             // points to other faces-config files
             if (!CONFIG_FILES_ATTR.equals(p.getParamName()))
               continue;

             String value = p.getParamValue();
             if (value == null)
               continue;

             // The param value is a comma-separated list, each entry resolved relative to the HTML
             // root. For example, "/WEB-INF/a.xml, /WEB-INF/b.xml" gives two URLs. Trailing empty
             // entries are dropped by split.
             String[] values = value.split(",");
             for (int i = 0; i < values.length; i++) {
               String relativePath = values[i].trim();
               URL u = URLFactory.newURL(root, relativePath);
               if (u != null) {
                 Node n = null;
                 try {
                   n = NodeFactory.findOrCreate(u);
                 } catch (Exception e) { }
                 // Nodes that are not faces-config nodes are ignored. Read-only nodes are kept
                 // only when includeReadOnly is set.
                 if ((n instanceof FacesConfigNode) &&
                     (includeReadOnly || !n.isReadOnly())) {
                   if (list == null) {
                     list = new ArrayList<FacesConfigNode>(values.length);
                   }
                   list.add((FacesConfigNode)n);
                 }
               }
             }
           }
         }
       }
     }

     // Null rather than an empty array when no listed file qualifies.
     if (list != null) {
       return list.toArray(new FacesConfigNode[0]);
     } else return null;
   }
   
  private static final FacesConfig[] _getClassPathNodes(Project project) {
    // this method should rely on the NodeFactory concept of a
    // URL node map in order to not have to maintain the FacesConfig
    // model cache. But that mechanism has not yet been initialized.
    // So in the short term we need to do some caching ourselves
    List<FacesConfig> list = null;
    // find all META-INF/faces-config.xml files from the project's classpath
    URLPath classpath =
      PathsConfiguration.getInstance(project).getClassPath();
    URL [] faceConfigs = classpath.toQualifiedURL( META_INF_FILE_NAME, false);  //return array of facesconfig URLs

    // The cache holds either the faces config model itself or a soft
    // reference to it.
    if( faceConfigs!=null ){
      // A live soft reference is promoted back to a strong entry while the project uses it. A
      // cleared reference leaves cache null, and the file is parsed again below.
      for( URL u : faceConfigs ){ 
        FacesConfig cache=null;
        Object object = _classPathCache.get(u);
        if(object != null){
          if(object instanceof FacesConfig){
            cache = (FacesConfig)object;
          } else if(object instanceof SoftReference){
            cache= (FacesConfig) ((SoftReference)object).get();
            if(cache!=null)
              _classPathCache.put(u, cache);
          }
        }
        if(cache == null){
          cache = getReadOnlyFacesConfig(u);
           _classPathCache.put(u, cache);
        }
        if( list==null )
          list = new ArrayList<FacesConfig>();
        list.add(cache);
      }
    }
    if (list != null) {
      return list.toArray(new FacesConfig[0]);
    }
    
    return null;
  }

  private static final void _convertToSoftReferenceClassPathCache(Project project){
    URLPath classpath =
      PathsConfiguration.getInstance(project).getClassPath();
    URL [] faceConfigs = classpath.toQualifiedURL( META_INF_FILE_NAME, false);  //return array of facesconfig URLs
    if( faceConfigs!=null ){
      for( URL u : faceConfigs ){
        Object object = _classPathCache.get(u);
        if(object!=null && object instanceof FacesConfig){
           // Once a project leaves the cache, its classpath models are kept only softly so they
           // can be reclaimed. A URL shared with another project's classpath is softened as well,
           // and that project's next lookup promotes it again.
           _classPathCache.put(u, new SoftReference<FacesConfig>((FacesConfig)object));
        }
        
      }
    }
  }

  // might return:
  // o list of uneditable faces config models
  // o list of editable faces config models
  // o list of editable faces config nodes
  // o single editable faces config model
  // o single editable faces config node
  // o empty list
  private static List _getFacesConfigs(Project project, boolean includeReadonly,
                                       boolean addListeners, 
                                       boolean returnNodes) {
    FacesConfigNode primary = findConfigNode(project);
    if (primary != null) {
      if (primary.isReadOnly() && !includeReadonly) {
        primary = null;
      } else if (addListeners) {
        _addOtherNode(project, primary);
      }
    }

    // If project has web.xml's,
    // find all facesconfigs associated with it
    J2eeSettings settings = J2eeSettings.getInstance(project);
    URL root = settings.getHtmlRootDirectory();
    FacesConfigNode[] webXMLNodes =
      _getWebXmlNodes(project, root, includeReadonly);

    if (webXMLNodes != null) {
      for (int i = 0; i < webXMLNodes.length; i++) {
        // The shared node stays at its web.xml position instead of being added again at the end.
        if (webXMLNodes[i] == primary)
          primary = null; // the primary is the first listed file: count it once
        if (addListeners) {
          _addOtherNode(project, webXMLNodes[i]);
        }
      }
    }

    // Classpath models are read-only models, not nodes, so they are skipped when only editable
    // configs or nodes are wanted.
    FacesConfig[] classPathNodes = (!includeReadonly ||
                                    returnNodes) ? null :
                                   _getClassPathNodes(project);

    // Only the primary was found. The result is then immutable, and callers that need to add to it
    // must copy it first.
    if( webXMLNodes== null && classPathNodes== null ){
      if( primary  != null ){
        if(returnNodes)
          return Collections.singletonList(primary);
        else
          return Collections.singletonList(primary.getFacesConfig(project));
      }else
        return Collections.EMPTY_LIST;
    }
   
    // Order in the result: classpath META-INF models first, then the web.xml listed files, then
    // the primary last.
    ArrayList list = new ArrayList();
    int count = classPathNodes == null ? 0 : classPathNodes.length;
    for (int i = 0; i < count; i++) {
      list.add(classPathNodes[i]);
    }
    count = webXMLNodes == null ? 0 : webXMLNodes.length;
    for (int i = 0; i < count; i++) {
      if (returnNodes)
        list.add(webXMLNodes[i]);
      else
        list.add(webXMLNodes[i].getFacesConfig(project));
    }
    if (primary != null) {
      if (returnNodes)
        list.add(primary);
      else
        list.add(primary.getFacesConfig(project));
    }
    return list;
  }

  private static void _addOtherNode(final Project project, Node otherNode) {

    if (otherNode == null) {
      return;
    }

    //remember the project of this node, then observe the node
    synchronized (_otherNodeToProjectMap) {
      // The project is remembered so that events on this node can be routed back to the project
      // whose cache they affect.
      _otherNodeToProjectMap.put(otherNode, project);
    }

    otherNode.attach(_listener);
  }

  private static void _setupListeners(final Project project) {
    project.attach(_listener); //observe the project for changes
    // observe the WebAppNode (if one exists) for changes
    _addOtherNode(project, WebAppNode.findInElement(project));
  }

  private static void _removeListeners(Project project) {
    project.detach(_listener);
    Iterable<Map.Entry<Node, Project>> entrySet;
    synchronized (_otherNodeToProjectMap) {
      // Iterating a synchronizedMap's entry set needs the map's lock, so a snapshot is taken under
      // the lock. Detaching then happens outside it.
      entrySet = new ArrayList<Map.Entry<Node, Project>>(_otherNodeToProjectMap.entrySet());
    }
    Set<Node> projectNodes = new HashSet<Node>();

    for (Map.Entry<Node, Project> mapEntry : entrySet) {
      if (mapEntry.getValue().equals(project)) {
        projectNodes.add(mapEntry.getKey());
      }
    }
    synchronized (_otherNodeToProjectMap) {
      for (Node projectNode : projectNodes) {
        _otherNodeToProjectMap.remove(projectNode);
      }
    }

    // Nodes are detached only after they have left the map, so no observer call runs while the
    // lock is held.
    for (Node projectNode : projectNodes) {
      projectNode.detach(_listener);
    }
  }
  /**
   * Internal: Recompute the model cache for the given project.
   */
  private static void _updateModels(Project project) {
    Object key = _getCacheKey(project);
    FacesConfig config =_mergedCache.get(key);
    // The model is refreshed in place only when a merged model is already cached. Otherwise there
    // is nothing to update, and the next request builds it.
    if(config instanceof MergedFacesConfigImpl) {
      // The list is copied because _getFacesConfigs may return an immutable singleton or empty
      // list, and the provider models are appended to it.
      List models = new ArrayList(_getFacesConfigs(project, true, true, false));
      if (_facesConfigProviders != null)
        _getProviderFacesConfigForProject(project, models, _facesConfigProviders);
      ((MergedFacesConfigImpl)config).setModels(models);
    }
    config = _mergedCache.get(key.toString() + "_WITHOUT_PROVIDERS");
    if(config instanceof MergedFacesConfigImpl)
      ((MergedFacesConfigImpl)config).setModels(_getFacesConfigs(project, true,
                                                                 true, false));
  }
  
  /**
   * Internal: Invalidate all caches related to the given project.
   */
  private static void _removeFromCache(Project project) {
    //For the providers also we need to remove caches.
    Object key = _getCacheKey(project);
    // Both cache keys are invalidated because a change affects the merged models built with and
    // without providers.
    _removeFromCache(key, project);
    
    //TODO: this is not right (we should call the providers if we didn't previously)
    key = _getCacheKey(project).toString() + "_WITHOUT_PROVIDERS";
    _removeFromCache(key,project);
    
      
  }

  /**
   * Removes the merged models cached under the given key and, if one was
   * cached, the listeners of the given project.
   */
  private static void _removeFromCache(Object key, Project project) {
    //TODO this code needs to full synchronized in case somebody tries to call
    //it from within a Observer notification which does not happen on the AWT
    //thread.
    
    Object wasCached = _mergedCache.remove(key);

    Object riWasCached =
      _riMergedCache.remove(key);
    if ( riWasCached != null) {
      _clearMergedFacesConfig(riWasCached);
    }
    // Listeners are removed and classpath entries softened only when a merged model was cached
    // under this key. The RI entry above is cleared in either case.
    if (wasCached == null)
      return;

    _removeListeners(project);
    _clearMergedFacesConfig(wasCached);
    //must convert all cached FacesConfig to soft reference based cache.
    _convertToSoftReferenceClassPathCache(project);
    _LOGGER.log(Level.FINE, "Removing from cache: {0}", project);
  }
  
  /**
   * Internal: the key under which the merged models of a project are cached.
   */
  private static Object _getCacheKey(Project project) {
    return project.getURL();
  }

  private static void _clearMergedFacesConfig(Object facesConfigObject) {
    FacesConfig mergedFacesConfig = (FacesConfig)facesConfigObject;
    if (mergedFacesConfig instanceof MergedFacesConfigImpl) {
      ((MergedFacesConfigImpl)mergedFacesConfig).setModels(null);
    }
  }
  
  /**
   * Cached lookup of project specific faces config file
   * 
   * @return The merged model for the passed-in project
   */
  private static FacesConfig _getMergedFacesConfig(Project project, Collection<FacesConfigProvider> facesConfigProviders,
                                                        boolean withProviders) {
    if (project == null) {
      throw new IllegalArgumentException("project must be non-null");
    }

    Object cacheKey = null;
    if(withProviders){
      cacheKey = _getCacheKey(project);
    } else {
      cacheKey = _getCacheKey(project).toString() + "_WITHOUT_PROVIDERS";
    }  
    FacesConfig merged = _mergedCache.get(cacheKey);
    if (merged == null) {

      // A single listener instance is shared, so the detach calls in _removeListeners match every
      // attach.
      if (_listener == null)
        _listener = new RemoveFromCacheListener();

      // Listeners are attached only on a cache miss, and they are removed when the cached entry is
      // invalidated.
      _setupListeners(project);

      ArrayList<FacesConfig> list = new ArrayList<FacesConfig>();
      //TODO: could optimize the case where the list size == 1
      // (ie. there is no point in creating a merged model in that case)
      // But we would apply that on our own in the event that
      // the models were not already cached
      list.addAll(_getFacesConfigs(project, true, true, false));
      //Process the providers here.
      if(facesConfigProviders!=null && withProviders) {
          ArrayList<FacesConfig> providerFacesConfigForProject =
            new ArrayList<FacesConfig>();
          _getProviderFacesConfigForProject(project,
                                            providerFacesConfigForProject,
                                            facesConfigProviders);
        list.addAll(providerFacesConfigForProject);
        }
      
      final MergedFacesConfigImpl mergedFacesConfigImpl;
      merged = mergedFacesConfigImpl = new MergedFacesConfigImpl(list);
      // The listener detaches itself before invalidating, so each cached merged model triggers at
      // most one invalidation. The next request builds a fresh merged model and attaches a new
      // listener to it.
      mergedFacesConfigImpl.addFacesConfigListener(new FacesConfigListener() {
          public void facesConfigChanged(FacesConfigEvent e) {
            mergedFacesConfigImpl.removeFacesConfigListener(this);
            _removeFromCache(project);
          }
          public void facesConfigDestroyed(FacesConfigEvent e) {
            mergedFacesConfigImpl.removeFacesConfigListener(this);
            _removeFromCache(project);
          }
        });
      // Models built with providers are cached under the project URL itself. Models built without
      // them are cached under a String made from that URL plus "_WITHOUT_PROVIDERS", for example
      // "file:/w/p.jpr_WITHOUT_PROVIDERS". The two keys have different types and cannot collide.
      _mergedCache.put(cacheKey, merged);
    }

    return merged;
  }
  
  /**
   * Merge two faces config models together. If both are null
   * an IllegalArgumentException will be thrown, if one is null
   * the other model will be returned.
   */
  private static final FacesConfig _mergeModels
    (FacesConfig facesConfig1, FacesConfig facesConfig2) {

    if (facesConfig1 != null && facesConfig2 != null) {
      // use the models list merging to get the maximum sharing
      ArrayList list = new ArrayList();      
      list.add(facesConfig1);
      list.add(facesConfig2);
      return _mergeModels(list);
    } else if (facesConfig1 != null) {
      return facesConfig1;
    } else if (facesConfig2 != null) {
      return facesConfig2;
    } else {
      throw new IllegalArgumentException("FacesConfig objects are both null");
    }      
  }

  /**
   * Merge a list of FacesConfig models into one. The
   * passed in list must not be null
   */
  private static final FacesConfig _mergeModels
    (Collection models) {
    if (models == null) {
      throw new IllegalArgumentException("models is null");
    }

    return new MergedFacesConfigImpl(models);
  }

  private static FacesConfigNode _createInProject(Project project) {

    URL root=J2eeSettings.getInstance(project).getHtmlRootDirectory();
    URL configURL = URLFactory.newURL(root, FILENAME);

    try {
      Node n = NodeFactory.findOrCreate(FacesConfigNode.class, configURL);
      if (!(n instanceof FacesConfigNode)) {
        return null;
      }
      FacesConfigNode node = (FacesConfigNode)n;
      // The version is set on FacesConfigNode before initialize so the new file matches the
      // project's web app version.
      FacesConfigNode.setWebappVersion(WebAppUtils.getWebAppVersion(project));
      initialize(node);
      // The file is saved and added to the project before the cached merged models are refreshed,
      // so the refresh sees the new primary.
      node.save();
      project.add(node, J2eeSettings.WEB_CONTENT_SET_KEY);
      _updateModels(project);
      return node;
    } catch (Exception e) {
      // Any failure is logged and yields null. Callers then fall back to provider models or get
      // null.
      _LOGGER.log(Level.SEVERE, "Cannot create " + configURL, e);
      return null;
    }
  }  
  
  /** Initialize fresh FacesConfigNode */
  public static void initialize(FacesConfigNode node) {
    node.initalize();
  }  
  
  public static FacesConfig getReadOnlyFacesConfig(URL url) {
    // The debug flag selects the SAX-based read-only model; otherwise the DOM-based one is used.
    if (FacesConfigHandler.DEBUG_READONLYFACESCONFIG_SAXPARSER) {
      return ReadOnlyFacesConfigImpl.create(url);
    }
    return ReadOnlyDOMFacesConfigImpl.create(url);
  }  

  // Get the combined model of the RI and the project.
  // The RI model is kept in a soft reference and the combined model is
  // cached per project.
  private static FacesConfig _getMergedFacesConfigIncludingRI(Project project,
                                                          Collection<FacesConfigProvider> facesConfigProviders) {
    Object cacheKey = _getCacheKey(project);
    FacesConfig merged =
      _riMergedCache.get(cacheKey);
    if (merged == null) {
      FacesConfig riConfigMerged;
      // First check the instance cache
      if (_riConfigSr != null && _riConfigSr.get() != null) {
        riConfigMerged = _riConfigSr.get();
      } else {
        // Then create the model for the current RI from the known places
        // of the <oracle-home>/jsf-ri/jsf-impl.jar.

        URL oracleHome = URLFactory.newDirURL(Ide.getOracleHomeDirectory());
        URL jarFile = URLFactory.newURL(oracleHome, _RI_JAR);
        URL riConfigOrRuntimeURL =
          URLFactory.newJarURL(jarFile, _JSF_RI_RUNTIME);
        URL riStandardURL =
          URLFactory.newJarURL(jarFile, _JSF_RI_STANDARD);

        FacesConfig riConfigOrRuntime = getReadOnlyFacesConfig(riConfigOrRuntimeURL);
        FacesConfig riStandard = getReadOnlyFacesConfig(riStandardURL);

        // The standard renderkit model goes first and the runtime model second.
        riConfigMerged =
            _mergeModels(riStandard, riConfigOrRuntime);
        // Cache it for next time
        _riConfigSr = new SoftReference<FacesConfig>(riConfigMerged);
      }
      
      // The project's with-providers merged model is built or fetched here too, so listeners are
      // set up for the project. The RI model is merged first and the project model second.
      FacesConfig realMergedModel = _getMergedFacesConfig(project, facesConfigProviders, true);
      if(realMergedModel!=null){
        merged = _mergeModels(riConfigMerged, realMergedModel);
      }else{
        merged = riConfigMerged;
      }

      // The RI entry uses the same key as the with-providers merged model but lives in a separate
      // map. _removeFromCache clears both.
      _riMergedCache.put(cacheKey, merged);
    }
    return merged;
  }

  private static Iterator _getFacesConfigProviders() {
    return _facesConfigProviders == null ? Collections.EMPTY_LIST.iterator()
                                         : _facesConfigProviders.iterator();
  }  

  private static FacesConfigNode _findOrCreate(Project project) {
    FacesConfigNode node = findConfigNode(project);
    if (node != null) {
      return node;
    }

    return _createInProject(project);
  }

  private static FacesConfig _findProviderFacesConfig(Context context,
                                                      FacesConfig defaultFacesConfig) {
    FacesConfig facesConfig = null;
    if (_facesConfigProviders == null) {
      return defaultFacesConfig;
    }

    //Use the first FacesConfig model provided by the providers
    Iterator i = _getFacesConfigProviders();
    // The first provider that returns a non-null model wins, and the remaining providers are not
    // asked.
    while (i.hasNext() && facesConfig == null) {
      FacesConfigProvider fcp = (FacesConfigProvider)i.next();
      facesConfig = fcp.findFacesConfig(context, defaultFacesConfig);
    }

    if (facesConfig == null) {
      facesConfig = defaultFacesConfig;
    }
    return facesConfig;
  }



      /**
     * Updates or invalidates the model cache of a project when the project
     * or one of its observed nodes changes.
     */
    private static class RemoveFromCacheListener implements Observer {
      public void update(Object observed, UpdateMessage change) {
        int id = change.getMessageID();

        if (_LOGGER.isLoggable(Level.FINER)) {
          _LOGGER.log(Level.FINER, "Observed message id {0} on {1}",
            new Object[]{ new Integer(id), observed });
        }
        
        // For a project: a classPath change refreshes the cached models in place, closing drops
        // the caches, and adding a FacesConfigNode drops them so the new file is picked up.
        if (observed instanceof Project) {
          if (id == UpdateMessage.PROPERTY_SET) {
            Project project = (Project)observed;
            if (change.containsProperty("classPath")) {
              _updateModels(project);
            }
          } else if (id == UpdateMessage.OBJECT_CLOSING) {
            Project project = (Project)observed;
            _removeFromCache(project);
          } else if (id == UpdateMessage.CHILD_ADDED) {
            List l = change.getAddObjects();
            for (Iterator i = l.iterator(); i.hasNext(); ) {
              Object o = i.next();
              if (o instanceof FacesConfigNode) {
                Project project = (Project)observed;
                _removeFromCache(project);
                break;
              }
            }
          }
        } else if (observed instanceof FacesConfigNode) {
          if (id == UpdateMessage.OBJECT_CLOSING) {
            // A node whose project entry is already gone has nothing left to invalidate.
            Project project = _otherNodeToProjectMap.get(observed);
            if (project != null) {
              _removeFromCache(project);
            }
          }          
        } else if (_changeIsModification(id)) {
          Project project = _otherNodeToProjectMap.get(observed);
          if (project != null) {
            if (_LOGGER.isLoggable(Level.FINE)) {
              _LOGGER.log(Level.FINE, "Update {0} models due to update {1} on {2}",
                new Object[]{ project, new Integer(id), observed });
            }
            _updateModels(project);
          }
        }         
      }

      /**
       * Every message except open, close, attribute change and XML context creation counts as a
       * modification.
       */
      private boolean _changeIsModification(int id) {
        if (id != UpdateMessage.OBJECT_CLOSED &&
            id != UpdateMessage.OBJECT_CLOSING &&
            id != UpdateMessage.OBJECT_OPENED &&
            id != UpdateMessage.ATTRIBUTE_CHANGED &&
            id != XMLSourceNode.XML_CONTEXT_CREATED)
          return true;
        return false;            
      }
    }

  private static final Logger _LOGGER =
    Logger.getLogger(FacesConfigManager.class.getName());

  /**
   * Each value is either a FacesConfig or a SoftReference to one, keyed by the
   * META-INF/faces-config.xml URL.
   */
  private static Map<URL, Object> _classPathCache =
    Collections.synchronizedMap(new HashMap<URL, Object>());
  // Cache the constructed model for a given project
  private static Map<Object, FacesConfig> _mergedCache =
    Collections.synchronizedMap(new HashMap<Object,FacesConfig>());
  private static Map<Object, FacesConfig> _riMergedCache =
    Collections.synchronizedMap(new HashMap<Object,FacesConfig>());
  // Cache the project for the nodes we observe:
  private static final Map<Node,Project> _otherNodeToProjectMap =
    Collections.synchronizedMap(new HashMap<Node,Project>());

  // Shared by all projects whose FacesConfig is observed
  private static RemoveFromCacheListener _listener;

  // Soft cache of the merged RI model
  private static SoftReference<FacesConfig> _riConfigSr;


  /**
   * Null when no provider is registered. It is never left as an empty collection.
   */
  private static Collection<FacesConfigProvider> _facesConfigProviders;


  
  private static void _getProviderFacesConfigForProject(Project project,
                                                        Collection<FacesConfig> projectFacesConfigList,
                                                        Collection<FacesConfigProvider> facesConfigProviders) {
    Iterator i = facesConfigProviders.iterator();
    while (i.hasNext()) {
      FacesConfigProvider fcp = (FacesConfigProvider)i.next();

      Collection<FacesConfig> facesConfigForProject =
        fcp.getAllFacesConfigModelsForProject(project);
      if (facesConfigForProject != null) {
        projectFacesConfigList.addAll(facesConfigForProject);
      }
    }
  }  

}
