package app.session

import com.philips.cl.daconnect.IoTConnect
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe

/**
 * The recipe a brew, or the brewing-button setting, is sent to the machine with; or, built over the
 * IoT client, the connection check (`hasUserDevices`, the login's `isMachineConnected`).
 */
class ConnectSession(val recipe: BrewRecipe?) {
    var client: Any? = null

    constructor(client: IoTConnect) : this(null) {
        this.client = client
    }
}
