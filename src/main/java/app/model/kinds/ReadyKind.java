/*
 * Marker subtype of AsyncKind that adds no fields or behaviour of its own.
 */
package app.model.kinds;

import app.model.base.AsyncKind;

public final class ReadyKind extends AsyncKind {}
