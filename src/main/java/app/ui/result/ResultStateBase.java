package app.ui.result;

import model.ScreenModel;

/**
 * Base for the screen result states.
 */
public abstract class ResultStateBase extends ScreenModel {

}
