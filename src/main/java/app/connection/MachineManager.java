package app.connection;

import kotlinx.coroutines.flow.StateFlow;

/** The machine connection as screens observe it. */
public interface MachineManager {
    StateFlow<ConnectionState> getStatusFlow();
}
