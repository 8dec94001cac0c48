/*
 * RalviTecEvent with no fields; equals defaults to object identity.
 */
package app.ralvitec.ui;

public final class UnpairAction implements RalviTecEvent {}
