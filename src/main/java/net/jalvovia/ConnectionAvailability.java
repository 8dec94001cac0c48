/*
 * Contract with two operations: querying whether something is available, and shutting it down.
 */
package net.jalvovia;

public interface ConnectionAvailability {
  boolean isAvailable();

  void shutdown();
}
