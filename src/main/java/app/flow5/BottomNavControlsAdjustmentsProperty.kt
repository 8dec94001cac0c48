package app.flow5

import com.taltevio.jde.samba.ui.shared.compose.models.CustomBottomNavControlsAdjustments
import kotlin.reflect.KProperty1

/**
 * Property reference used to select the bottom navigation adjustments from a quiz state.
 */
val BottomNavControlsAdjustmentsProperty: KProperty1<BaristaQuizState, CustomBottomNavControlsAdjustments> =
    BaristaQuizState::bottomNavControlsAdjustments
