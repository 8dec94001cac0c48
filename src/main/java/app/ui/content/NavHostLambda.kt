/*
 * Supplies two four-argument composable bodies, and kind picks which one runs. Kind 0 reads a
 * ScheduleState from the second argument and the composer from the third. It then draws
 * WaveContent with a drawable chosen per state, passing target cast to f2.o_2 and extra as the
 * color filter. Any other kind uses only the third argument as the composer, wires five navigation
 * callbacks on the controller held in target, and hands them to DrinkDetailsNavigator. Neither
 * branch reads the first or fourth argument.
 */
package app.ui.content

import app.capsule.CapsuleDetailsActions
import navigation.DestinationArguments
import app.wifi.screens.NavActionLambda
import app.resources.DrawableResources
import screens.DrinkDetailsNavigator
import waves.WaveContent

/**
 * The casts depend on kind: target is an f2.o_2 and extra an m2.l_2 for kind 0; otherwise target
 * is an o8.f0_2 and extra a DestinationArguments.
 */
class NavHostLambda(val kind: Int, val target: Any?, val extra: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) { 0 -> run {
      val targetState = p2 as ScheduleState
      val `$composer` = p3 as t1.m_2
      // The four wave states run the same steps and differ only in the group key and the drawable;
      // for example, SecondWave loads ic_waves_second inside its own Q and p pair before calling
      // WaveContent.
      when (targetState) {
         ScheduleState.FirstWave -> {
            val composerImpl = `$composer` as t1.p_2
            composerImpl.Q(451425334)
            val icon = a.a_2.G(DrawableResources.ic_waves_first, composerImpl, 0)
            composerImpl.p(false)
            val iconColorFilter = extra as m2.l_2
            WaveContent(target as f2.o_2, icon, iconColorFilter, `$composer`, 0)
         }

         ScheduleState.SecondWave -> {
            val composerImpl = `$composer` as t1.p_2
            composerImpl.Q(451428055)
            val icon = a.a_2.G(DrawableResources.ic_waves_second, composerImpl, 0)
            composerImpl.p(false)
            val iconColorFilter = extra as m2.l_2
            WaveContent(target as f2.o_2, icon, iconColorFilter, `$composer`, 0)
         }

         ScheduleState.ThirdWave -> {
            val composerImpl = `$composer` as t1.p_2
            composerImpl.Q(451430774)
            val icon = a.a_2.G(DrawableResources.ic_waves_third, composerImpl, 0)
            composerImpl.p(false)
            val iconColorFilter = extra as m2.l_2
            WaveContent(target as f2.o_2, icon, iconColorFilter, `$composer`, 0)
         }

         ScheduleState.FullWave -> {
            val composerImpl = `$composer` as t1.p_2
            composerImpl.Q(451433424)
            val icon = a.a_2.G(DrawableResources.ic_waves, composerImpl, 0)
            composerImpl.p(false)
            val iconColorFilter = extra as m2.l_2
            WaveContent(target as f2.o_2, icon, iconColorFilter, `$composer`, 0)
         }

         else -> {
            // Any other state emits nothing but still opens and closes a group, so every state
            // reaches a matched Q and p(false).
            val composerImpl = `$composer` as t1.p_2
            composerImpl.Q(1109595173)
            composerImpl.p(false)
         }
      }
      Unit
    }

    else -> run {
      val composerImpl = p3 as t1.p_2
      // Each callback is remembered and only recreated when its captured values change
      composerImpl.Q(-436886892)
      val navController = target as o8.f0_2
      val navControllerChanged = composerImpl.h(navController)
      var navigateUp = composerImpl.G()
      val empty = t1.l_2.a
      if (navControllerChanged || navigateUp === empty) {
         // navigateUp is a bound method reference, stored with a0 and then assigned back to the
         // local.
         val reference: () -> Unit = navController::navigateUp
         composerImpl.a0(reference)
         navigateUp = reference
      }
      val onNavigateUp = navigateUp as Function0<Unit>
      composerImpl.p(false)
      composerImpl.Q(-436884484)
      val backChanged = composerImpl.h(navController)
      var back = composerImpl.G()
      if (backChanged || back === empty) {
         // The back, settings and home callbacks all use NavActionLambda with the controller and
         // differ only in the integer they pass: 23, 24 and 25.
         back = NavActionLambda(navController, 23)
         composerImpl.a0(back)
      }
      val onNavigateBack = back as Function0<Unit>
      // Between callbacks, A receives the composer, false, the next group key and the controller,
      // and its result takes the place of the h check on the controller used above.
      val helpNavChanged = com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.A(composerImpl, false,
          -436878403, navController)
      val arguments = extra as DestinationArguments
      // Help also depends on the arguments, so a new DestinationArguments rebuilds
      // CapsuleDetailsActions even when the controller is the same.
      val helpChanged = helpNavChanged or composerImpl.f(arguments)
      var help = composerImpl.G()
      if (helpChanged || help === empty) {
         help = CapsuleDetailsActions(2, navController, arguments)
         composerImpl.a0(help)
      }
      val onNavigateToHelp = help as Function2<Any?, Any?, Unit>
      val settingsChanged = com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.A(composerImpl, false,
          -436866211, navController)
      var settings = composerImpl.G()
      if (settingsChanged || settings === empty) {
         settings = NavActionLambda(navController, 24)
         composerImpl.a0(settings)
      }
      val onNavigateToSettings = settings as Function0<Unit>
      val homeChanged = com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.A(composerImpl, false,
          -436859017, navController)
      var home = composerImpl.G()
      if (homeChanged || home === empty) {
         home = NavActionLambda(navController, 25)
         composerImpl.a0(home)
      }
      val onNavigateToHome = home as Function0<Unit>
      composerImpl.p(false)
      // DrinkDetailsNavigator receives null first, then the callbacks in the order up, back, help,
      // settings, home.
      DrinkDetailsNavigator(null, onNavigateUp, onNavigateBack, onNavigateToHelp, onNavigateToSettings, onNavigateToHome, composerImpl, 0)
      Unit
    }
  }
}
