package com.philips.cl.daconnect.iot

import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.iot.model.Home

/** The devices of the signed-in user. */
typealias UserDevices = List<Device>

/** The homes the signed-in user is a member of. */
typealias UserHomes = List<Home>

/** A home of the signed-in user. */
typealias UserHome = Home

/** A device attached to a home. */
typealias HomeDevice = Device
