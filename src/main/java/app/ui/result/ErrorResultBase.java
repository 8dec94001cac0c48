/*
 * Abstract StateModel subtype that the cancelled, failure, loading and success states extend.
 */
package app.ui.result;

import model.StateModel;

public abstract class ErrorResultBase extends StateModel {

}
