/*
 * Stateless marker event with no fields; action 0 emits a new one.
 */
package app.recommendations;

public final class ShopLoadEvent implements ShopEvent {
    public ShopLoadEvent() {
    }
}
