/*
 * Empty interface with no methods, usable only as a type.
 */
package app.galdemex;

public interface GaldeMexListener {
}
