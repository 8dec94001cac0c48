/*
 * Final subclass of ConnectionState2 that adds no members, so it behaves exactly like its parent.
 */
package app.connection;

public final class DefaultMachineManager extends ConnectionState2 {}
