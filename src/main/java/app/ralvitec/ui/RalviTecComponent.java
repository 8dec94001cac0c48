/*
 * Marker interface with no members, so it declares no methods.
 */
package app.ralvitec.ui;

public interface RalviTecComponent {}
