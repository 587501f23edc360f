// Stands in for JDeveloper's class oracle.bali.xml.model.XmlContext.
package oracle.bali.xml.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.event.XmlContextLifecycleListener;

/**
 * What belongs to one XML document being edited: its model, grammar and
 * metadata provider, and the listeners to its disposal.
 */
public class XmlContext
{
  private XmlModel _model;
  private GrammarProvider _grammarProvider;
  private MetadataProvider _metadataProvider;
  private final List<XmlContextLifecycleListener> _lifecycleListeners =
    new CopyOnWriteArrayList<XmlContextLifecycleListener>();

  public XmlContext()
  {
  }

  public XmlModel getModel()
  {
    return _model;
  }

  public void setModel(XmlModel model)
  {
    _model = model;
  }

  public GrammarProvider getGrammarProvider()
  {
    return _grammarProvider;
  }

  public void setGrammarProvider(GrammarProvider provider)
  {
    _grammarProvider = provider;
  }

  /**
   * What resolves grammar components for keys: the grammar provider itself.
   */
  public Object getGrammarResolver()
  {
    return _grammarProvider;
  }

  public MetadataProvider getMetadataProvider()
  {
    return _metadataProvider;
  }

  public void setMetadataProvider(MetadataProvider provider)
  {
    _metadataProvider = provider;
  }

  public void addLifecycleListener(XmlContextLifecycleListener listener)
  {
    if (!_lifecycleListeners.contains(listener))
      _lifecycleListeners.add(listener);
  }

  public void removeLifecycleListener(XmlContextLifecycleListener listener)
  {
    _lifecycleListeners.remove(listener);
  }

  /**
   * Tells every lifecycle listener that the context goes away, then lets
   * the model drop its document.
   */
  public void dispose()
  {
    for (XmlContextLifecycleListener l : _lifecycleListeners)
      l.preContextDisposal(this);
    _lifecycleListeners.clear();
    if (_model != null)
      _model.dispose();
  }
}
