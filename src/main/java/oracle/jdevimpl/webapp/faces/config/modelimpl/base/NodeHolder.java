package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

public interface NodeHolder
{
  org.w3c.dom.Node getNode();
}
