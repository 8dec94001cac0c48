/*
 * Synchronous, non-suspending contract that returns the list of UiService entries.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.services

import com.philips.cl.daconnect.uikit.data.model.ui.UiService

interface GetAvailableServices {
    operator fun invoke(): List<UiService>
}
