/*
 * Exposes the shared CurrentTimeMillis.INSTANCE through a static field named defaults.
 */
package app.image;

public abstract class DefaultOptionsHolder {
    public static final CurrentTimeMillis defaults = CurrentTimeMillis.INSTANCE;
}
