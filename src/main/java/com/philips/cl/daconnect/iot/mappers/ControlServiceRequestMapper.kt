/*
 * Turns control-service parameters into a network request. Skill id and service pass straight
 * through, and port names are collected only when the parameters are the Enable variant.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.params.ControlServiceParams
import com.philips.cl.daconnect.iot.requestparams.ControlServiceRequest

class ControlServiceRequestMapper : Mappers.ControlServiceRequestToNetwork {
    private fun buildRequest(model: ControlServiceParams): ControlServiceRequest = with (model) {
        // Any variant other than Enable yields an empty port list. For example, Enable with two
        // ports gives a list of those two port names, in the same order.
        val controlPorts = ((model as? ControlServiceParams.Enable)?.ports ?: emptyList()).map {
             it.portName
        }
        ControlServiceRequest(skillId, service, controlPorts)
    }

    override fun transform(model: ControlServiceParams): ControlServiceRequest = buildRequest(model)
}
