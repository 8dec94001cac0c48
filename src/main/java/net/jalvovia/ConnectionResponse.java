/*
 * Immutable pairing of a ScheduleSizeState with the HttpResponse it belongs to, so both travel
 * together as one value.
 */
package net.jalvovia;

import ot.ScheduleSizeState;

public final class ConnectionResponse {
  public final ScheduleSizeState connection;

  public final HttpResponse response;

  public ConnectionResponse(ScheduleSizeState scheduleSizeState, HttpResponse httpResponse) {
    this.connection = scheduleSizeState;
    this.response = httpResponse;
  }
}
