/*
 * Holds two final shared instances; they are different objects and never equal.
 */
package ui.translations;

public final class IoErrorTwo extends IoError {
	public static final IoErrorTwo first = new IoErrorTwo();
	public static final IoErrorTwo second = new IoErrorTwo();
}
