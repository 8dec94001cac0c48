package app.wifi.screens

import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey
import routes.NavRoute

/**
 * Route for the help steps screen, which takes the helpStepsConfig and deviceIcon arguments.
 */
class HelpStepsDestination : NavRoute {
    constructor(parent: NavRoute?) : super("HelpSteps", parent, arrayOf("helpStepsConfig", "deviceIcon"))

    constructor(name: String, parent: NavRoute?, args: Array<String>) : super(name, parent, args)

    fun toRoute(helpSteps: HelpStepConfigKey, deviceIcon: Int?): String {
        val pattern = routePattern()
        val arguments = arrayOf(
            Pair("helpStepsConfig", helpSteps.name),
            Pair("deviceIcon", deviceIcon.toString())
        )
        // Strip the braces from the pattern, then put each argument value in place of its name.
        return arguments.fold(pattern.replace(Regex("[{}]"), "")) { acc, (key, value) ->
            acc.replace(key, value)
        }
    }
}
