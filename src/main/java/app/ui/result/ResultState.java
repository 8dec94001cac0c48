/*
 * Abstract root for the empty, none, recoverable and unrecoverable result states.
 */
package app.ui.result;

public abstract class ResultState {

}
