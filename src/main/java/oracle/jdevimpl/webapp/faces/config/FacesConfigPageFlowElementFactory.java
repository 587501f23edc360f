/*
 * Supplies the page-flow navigator with elements for Faces config files by wrapping the IDE node
 * for a source URL in a PageFlowNodeDecorator. One shared instance is created when the class
 * loads. If node lookup or creation fails with an access or instantiation error, null is returned
 * and no element is produced.
 */
package oracle.jdevimpl.webapp.faces.config;

import java.net.URL;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElement;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementFactory;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowNodeDecorator;

final class FacesConfigPageFlowElementFactory implements
    PageFlowElementFactory {
  static FacesConfigPageFlowElementFactory getInstance() {
    return INSTANCE;
  }

  private FacesConfigPageFlowElementFactory() {
    super();
  }

  @Override
  public PageFlowElement createPageFlowElement(Project project, URL sourceFile) {
    try {
      return new PageFlowNodeDecorator(NodeFactory.findOrCreate(sourceFile));
    } catch (IllegalAccessException iae) {
      return null;
    } catch (InstantiationException ie) {
      return null;
    }
  }

  /**
   * Assigned in the static block below, so getInstance returns this one instance once the class is
   * initialized.
   */
  private static final FacesConfigPageFlowElementFactory INSTANCE;

  static {
    INSTANCE = new FacesConfigPageFlowElementFactory();
  }
}
