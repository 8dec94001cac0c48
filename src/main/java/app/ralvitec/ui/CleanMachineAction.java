/*
 * RalviTecEvent with no fields; equals is not overridden, so equality is object identity.
 */
package app.ralvitec.ui;

public final class CleanMachineAction implements RalviTecEvent {}
