/*
 * Gives Gson the generic type List<PortInfoResponse> for parsing port-list responses.
 */
package com.philips.cl.daconnect.device_control.remote

import com.google.gson.reflect.TypeToken
import com.philips.cl.daconnect.device_control.model.internal.PortInfoResponse

class PortInfoListToken : TypeToken<List<PortInfoResponse>>()
