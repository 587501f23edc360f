/*
 * Extends the faces configuration model with access to a transaction token, a way to create one,
 * and the JDeveloper XML context.
 */
package oracle.jdeveloper.faces.model;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.share.TransactionToken;

public interface JDevFacesConfig extends FacesConfig
{
   public TransactionToken getTransactionToken();
   public void             setTransactionToken(TransactionToken token);
   public TransactionToken createTransactionToken();
   public JDevXmlContext   getJDevXmlContext();
}
