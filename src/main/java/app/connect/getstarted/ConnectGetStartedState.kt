/*
 * Holds the ordered guide steps shown on the get-started screen.
 */
package app.connect.getstarted

import com.google.common.collect.ImmutableList
import guide.GuideStep

data class ConnectGetStartedState(val steps: ImmutableList<GuideStep>)
