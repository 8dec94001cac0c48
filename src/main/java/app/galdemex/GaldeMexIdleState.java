/*
 * Field-less GaldeMexEvent; without an equals override, equality is identity.
 */
package app.galdemex;

public final class GaldeMexIdleState implements GaldeMexEvent {
}
