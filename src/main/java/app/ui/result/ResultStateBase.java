/*
 * Abstract ItemsHolder subtype that DefaultResultState extends and that ResultComposableInvokerB
 * takes as host.
 */
package app.ui.result;

import model.ItemsHolder;

public abstract class ResultStateBase extends ItemsHolder {

}
