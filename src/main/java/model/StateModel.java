package model;

/**
 * The outcome a UI kit screen reacts to once (success, still loading, failure).
 */
public abstract class StateModel {
}
