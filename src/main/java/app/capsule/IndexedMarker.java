/*
 * A CapsuleDetailsEvent that carries a single int index, fixed at construction.
 */
package app.capsule;

public final class IndexedMarker implements CapsuleDetailsEvent {
    public final int index;

    public IndexedMarker(int i) {
        this.index = i;
    }
}
