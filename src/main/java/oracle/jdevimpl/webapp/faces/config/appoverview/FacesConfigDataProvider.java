/*
 * Supplies the faces config category of the application overview. Its query criteria and
 * per-project content set both come from FacesConfigIndexUtils. accept keeps only URLs that pass
 * the superclass test and whose IDE node is a FacesConfigNode.
 */
package oracle.jdevimpl.webapp.faces.config.appoverview;

import java.net.URL;

import oracle.ide.index.QueryCriteria;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdeveloper.appoverview.XMLCategoryDataProvider;
import oracle.jdevimpl.webapp.faces.config.FacesConfigIndexUtils;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class FacesConfigDataProvider extends XMLCategoryDataProvider {
    public QueryCriteria getQueryCriteria() {
        return FacesConfigIndexUtils.getQueryCriteria();
    }

    public ContentSet getContentSet(Project project) {
        return FacesConfigIndexUtils.getContentSet(project);
    }

    @Override
    public boolean accept(Project project, URL url) {
        if (super.accept(project, url)) {
            try {
                // findOrCreate may have to build the node for the URL; if that fails with either
                // caught exception, the URL is rejected instead of the exception propagating.
                Node node = NodeFactory.findOrCreate(url);
                if (!(node instanceof FacesConfigNode))
                    return false;
                else
                    return true;
            }
            catch (InstantiationException e) {
                return false;
            }
            catch (IllegalAccessException e) {
                return false;
            }

        }

        return false;
    }
}
