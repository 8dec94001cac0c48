/*
 * Lets list items expose a string key that identifies each item.
 */
package app.list;

public interface Keyed {
   String getKey();
}
