/*
 * An empty final class that implements ActionCellItem and adds nothing.
 */
package app.fennonix;

public final class EmptyCallback implements ActionCellItem {}
