/*
 * Suspends until the owner's analyticsChannel accepts the given Metadata2 event.
 */
package app.core

import analytics.event.Metadata2

internal suspend fun BaseViewModel.sendValueCoroutine(analyticsEvent: Metadata2) {
    analyticsChannel.send(analyticsEvent)
}
