/*
 * RenrovexEvent with no data; its type alone carries meaning.
 */
package app.renrovex;

import app.cyrivik.RenrovexEvent;

public final class EmptyRenrovexEvent implements RenrovexEvent {
}
