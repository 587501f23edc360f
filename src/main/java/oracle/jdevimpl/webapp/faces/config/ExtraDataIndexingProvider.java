package oracle.jdevimpl.webapp.faces.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.indexing.IndexingFactory;
import oracle.bali.xml.indexing.IndexingProvider;
import oracle.javatools.util.Tuple;
import oracle.jdeveloper.faces.util.ExtraInfoUtils;
import oracle.jdeveloper.webapp.faces.config.ExtraDataIndexingFactory;
import oracle.jdeveloper.webapp.faces.config.ExtraDataIndexingManager;

/**
 * An extension of IndexingProvider used to layer additional indexing behavior on top of
 * an existing IndexingProvider implementation. ExtraDataIndexingProvider delegates to
 * the layered provider and to the registered ExtraDataIndexingFactory extensions
 * for extra data found in comments.
 */
public final class ExtraDataIndexingProvider extends IndexingProvider {
	// We keep a reference to the layered indexing provider we are extending so
	// that we can delegate to it as appropriate.
	private final IndexingProvider m_LayeredIndexingProvider;
	
	public ExtraDataIndexingProvider(IndexingProvider layeredIndexingProvider) {
        // Note - we supply a null provider because we delegate all index
        //   retrievals to m_LayeredIndexingProvider 
        super(null, Collections.emptyList());
        // May be null. Every use of this field checks for that.
        m_LayeredIndexingProvider = layeredIndexingProvider;
    }
	
	protected List<IndexingFactory> getIndexingFactoriesImpl(QualifiedName elementQN, QualifiedName attributeQN,
			String attributeValue) {
		// Delegate to our layered provider if we have one
		if(m_LayeredIndexingProvider != null) {
			// Factory lookup is entirely delegated. This class adds only comment-based entries.
			return m_LayeredIndexingProvider.getIndexingFactories(elementQN, attributeQN, attributeValue);
		}
		
		return Collections.emptyList();
	}

	@Override
	public List<IndexingFactory.IndexEntry> getCommentIndexEntries(String data) {
        Tuple<String, String> keyDataTuple = ExtraInfoUtils.getExtraInfo(data);
		
		// Only comments that carry extra info reach the registered factories. Other comments go to
		// the layered provider alone.
		if (keyDataTuple != null) {
			// Layered entries come first, followed by factory entries in the manager's order.
			ArrayList<IndexingFactory.IndexEntry> indexEntries = new ArrayList<IndexingFactory.IndexEntry>();
			
			if(m_LayeredIndexingProvider != null) {
				indexEntries.addAll(m_LayeredIndexingProvider.getCommentIndexEntries(data));
			}
			
			for (ExtraDataIndexingFactory commentIndexingFactory :
				ExtraDataIndexingManager.getExtraDataIndexingManager().getExtraDataIndexingFactorys()) {

				// Throwable is caught so a failing extension is logged and skipped, while entries
				// from the other factories are still returned.
				try {
					indexEntries.addAll(commentIndexingFactory.getExtraDataIndexEntries(keyDataTuple.object1(), keyDataTuple.object2()));
				} catch (Throwable t) {
					// Protect ourselves against extensions that may throw exceptions
					Logger.getLogger(this.getClass().getName()).log(
							Level.SEVERE, "Exception occurred while calling getCommentIndexEntries", t);
				}
			}
			return indexEntries;
		}
		else {
			if(m_LayeredIndexingProvider != null) {
				return m_LayeredIndexingProvider.getCommentIndexEntries(data);
			}
		}

		// With no layered provider and no extra info, the result is an immutable empty list.
		return Collections.emptyList();
	}
}
