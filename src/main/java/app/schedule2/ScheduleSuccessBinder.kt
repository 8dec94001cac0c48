/*
 * Exposes FragmentScheduleSuccessBinding.bind as a factory that turns a View into its binding.
 */
package app.schedule2

import android.view.View
import app.binding.FragmentScheduleSuccessBinding

internal val BINDING_FACTORY: (View) -> FragmentScheduleSuccessBinding = FragmentScheduleSuccessBinding::bind
