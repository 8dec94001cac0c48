package app.model.base;

/**
 * The common base of the seven kind markers of app.model.kinds; it carries no members of its own,
 * as they carry none.
 */
public abstract class AsyncKind {
}
