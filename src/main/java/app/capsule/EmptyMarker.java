/*
 * A CapsuleDetailsEvent with no fields; instances differ only by identity.
 */
package app.capsule;

public final class EmptyMarker implements CapsuleDetailsEvent {
}
