/*
 * Field-less ResultEvent; without an equals override, instances compare by identity.
 */
package app.belvitec;

public final class ResultNavigationAction implements ResultEvent {
}
