/*
 * Field-less RalviTecCell that ResultActionTask emits for every action code except 0.
 */
package app.belvitec;

public final class ResultCloseEvent implements RalviTecCell {
}
