/*
 * A restartable content lambda that re-runs one of two Content composables with arguments captured
 * when it was created. The kind field picks the target: 0 calls KeySelector.Content, and any other
 * value calls ViewBindings.Content. Each call gets the same advantage list, close and contact
 * callbacks, loaded state and composer.
 */
package app.fennonix;

import androidx.compose.runtime.Composer;

import com.google.common.collect.ImmutableList;

import keys.KeySelector;
import specials.SpecialDrinkLoaded;
import views.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentAction implements Function2 {
   public final ImmutableList $advantageList;
   public final Function0 $onCloseClick;
   public final Function0 $onContactClick;
   public final int kind;
   public final SpecialDrinkLoaded $state;
   /**
    * Change flags captured with the arguments. Each invocation derives its flags from this value,
    * not from the second argument.
    */
   public final int $$changed;

   public ScreenContentAction(ImmutableList advantageList, Function0 onCloseClick, Function0 onContactClick, SpecialDrinkLoaded state, int changed, int kind) {
      this.kind = kind;
      this.$advantageList = advantageList;
      this.$onCloseClick = onCloseClick;
      this.$onContactClick = onContactClick;
      this.$state = state;
      this.$$changed = changed;
   }

   // Recomposes the screen content with the captured arguments.
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit;
      SpecialDrinkLoaded state;
      ImmutableList advantageList;
      int changed;
      int updatedFlags;
      Function0 onCloseClick;
      Function0 onContactClick;
      Composer composer;
      switch (this.kind) {
      case 0:
         composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // Bit 0 is forced on before the value goes through t1.q_2.R, so a captured 4 becomes 5
         // and a captured 5 stays 5.
         changed = this.$$changed | 1;
         advantageList = this.$advantageList;
         onCloseClick = this.$onCloseClick;
         onContactClick = this.$onContactClick;
         state = this.$state;
         updatedFlags = t1.q_2.R(changed);
         KeySelector.Content(advantageList, onCloseClick, onContactClick, state, composer, updatedFlags);
         unit = Unit.INSTANCE;
         break;
      default:
         composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         changed = this.$$changed | 1;
         advantageList = this.$advantageList;
         onCloseClick = this.$onCloseClick;
         onContactClick = this.$onContactClick;
         state = this.$state;
         updatedFlags = t1.q_2.R(changed);
         // Same arguments as the kind 0 branch; only the receiving composable differs.
         ViewBindings.Content(advantageList, onCloseClick, onContactClick, state, composer, updatedFlags);
         unit = Unit.INSTANCE;
      }

      // Unit is returned so that the class meets Function2's Object result.
      return unit;
   }
}
