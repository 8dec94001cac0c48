package state;

/**
 * Where the proof-of-possession screen stands with the picked appliance (pairing, connecting,
 * connected, idle, disconnected).
 */
public abstract class ConnectionStateBase {
}
