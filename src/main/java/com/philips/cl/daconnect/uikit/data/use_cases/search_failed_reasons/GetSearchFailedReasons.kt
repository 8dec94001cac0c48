/*
 * Synchronous contract that returns a list of UiSearchFailedReason items for the UI.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.search_failed_reasons

import com.philips.cl.daconnect.uikit.data.model.ui.UiSearchFailedReason

interface GetSearchFailedReasons {
    operator fun invoke(): List<UiSearchFailedReason>
}
