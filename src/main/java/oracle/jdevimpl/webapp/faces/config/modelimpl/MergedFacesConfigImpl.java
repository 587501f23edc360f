/*
 * Combines several faces-config models into one read view: the list getters concatenate the
 * models' lists through _union, while getApplication and getFactory take the first model that has
 * a value. getVersion answers the first model's version. One forwarding listener sits on every
 * model only while this object has listeners of its own, and _attach keeps that in step when the
 * models or the listeners change. The methods that touch _models or _listeners directly are
 * synchronized, so swapping the models and moving the forwarder happen together.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.factory.Factory;

import org.w3c.dom.Document;

/**
 * A read-only union of several faces configs: each list holds the entries
 * of all models in model order, getApplication and getFactory answer the
 * first model's that has one. Its listeners hear the changes of every
 * model. It has no document of its own; the mutators throw as in the base.
 */
public class MergedFacesConfigImpl extends AbstractFacesConfigImpl {
  public MergedFacesConfigImpl(Collection models) {
    // The collection is copied before setModels runs, so later changes to the caller's collection
    // are not seen. Field initializers have already run, so _listeners and _forwarder exist here.
    setModels(models == null ? null : new ArrayList(models));
  }

  protected Document getDocument() {
    return null;
  }

  /** Replaces the models (null models are skipped; null clears). */
  public synchronized void setModels(List models) {
    // Detaching from the old models first means the forwarder is never left on a model that has
    // been dropped from the list.
    _attach(false);
    _models = new ArrayList<FacesConfig>();
    if (models != null) {
      for (Object o : models) {
        if (o != null) {
          _models.add((FacesConfig)o);
        }
      }
    }
    // With listeners present and models [a, b] replaced by [c], the forwarder ends up on c alone;
    // with no listeners it stays off.
    _attach(!_listeners.isEmpty());
  }

  public synchronized List<FacesConfig> getModels() {
    return Collections.unmodifiableList(_models);
  }

  public synchronized void addFacesConfigListener(FacesConfigListener listener) {
    _listeners.add(listener);
    // _attached guards the loop, so a second listener does not register the forwarder on each
    // model twice.
    _attach(true);
  }

  public synchronized void removeFacesConfigListener(FacesConfigListener listener) {
    _listeners.remove(listener);
    // The forwarder leaves the models only when the last listener goes.
    _attach(!_listeners.isEmpty());
  }

  /** Listens to the models or stops listening. */
  private void _attach(boolean attach) {
    // _attached records whether the forwarder is currently on every model in _models, which makes
    // repeated calls with the same flag do nothing.
    if (attach != _attached) {
      _attached = attach;
      for (FacesConfig model : _models) {
        if (attach) {
          model.addFacesConfigListener(_forwarder);
        } else {
          model.removeFacesConfigListener(_forwarder);
        }
      }
    }
  }

  public Object getVersion() {
    List<FacesConfig> models = getModels();
    // With no models the answer is VERSION_UNKNOWN rather than an exception.
    return models.isEmpty() ? VERSION_UNKNOWN : models.get(0).getVersion();
  }

  public Application getApplication() {
    // getModels wraps the current list object, and setModels swaps in a new list instead of
    // changing it, so this loop keeps to the models it started with.
    for (FacesConfig model : getModels()) {
      if (model.getApplication() != null) {
        return model.getApplication();
      }
    }
    return null;
  }

  public Factory getFactory() {
    for (FacesConfig model : getModels()) {
      if (model.getFactory() != null) {
        return model.getFactory();
      }
    }
    return null;
  }

  public List getApplications() {
    return _union(FacesConfig::getApplications);
  }

  public List getFactories() {
    return _union(FacesConfig::getFactories);
  }

  public List getComponents() {
    return _union(FacesConfig::getComponents);
  }

  public List getConverters() {
    return _union(FacesConfig::getConverters);
  }

  public List getLifeCycles() {
    return _union(FacesConfig::getLifeCycles);
  }

  public List getManagedBeans() {
    return _union(FacesConfig::getManagedBeans);
  }

  public List getNavigationRules() {
    return _union(FacesConfig::getNavigationRules);
  }

  public List getReferencedBeans() {
    return _union(FacesConfig::getReferencedBeans);
  }

  public List getRenderKits() {
    return _union(FacesConfig::getRenderKits);
  }

  public List getValidators() {
    return _union(FacesConfig::getValidators);
  }

  /**
   * Each call builds a fresh, unmodifiable list, a snapshot of that moment. For models holding 2
   * and 3 managed beans, getManagedBeans returns 5 entries, with the first model's two first.
   */
  private List _union(Function<FacesConfig, List> getter) {
    List result = new ArrayList();
    for (FacesConfig model : getModels()) {
      result.addAll(getter.apply(model));
    }
    return Collections.unmodifiableList(result);
  }

  /** Hands the events of the models on to this model's listeners. */
  private final FacesConfigListener _forwarder = new FacesConfigListener() {
    // Events are passed on unchanged, so listeners see the source model's event rather than one
    // naming this merged view.
    public void facesConfigChanged(FacesConfigEvent event) {
      for (FacesConfigListener l : _listeners) {
        l.facesConfigChanged(event);
      }
    }

    public void facesConfigDestroyed(FacesConfigEvent event) {
      for (FacesConfigListener l : _listeners) {
        l.facesConfigDestroyed(event);
      }
    }
  };

  /**
   * A copy-on-write list lets the forwarder iterate without locking while listeners are added or
   * removed, even by a listener during delivery.
   */
  private final List<FacesConfigListener> _listeners =
    new CopyOnWriteArrayList<FacesConfigListener>();
  private List<FacesConfig> _models = new ArrayList<FacesConfig>();
  private boolean _attached;
}
