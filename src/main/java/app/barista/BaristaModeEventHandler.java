/*
 * Reacts to one connection state by rebuilding the special drink held in the view model's
 * errorMessageState. create copies the event into a fresh handler, invoke runs the body, and
 * invokeSuspend reads the current state. With a Connected state, the loaded drinks get that
 * state's brewing button settings; with any other state, they lose them. The rebuilt
 * SpecialDrinkLoaded is written back through setErrorMessage, and when the state holds no
 * SpecialDrinkLoaded, null is written instead.
 */
package app.barista;

import app.drink.BaristaDrinksContainer;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.core.BaseViewModel;

import ot.ActionCellBase;

import app.connection.Connected;
import app.connection.ConnectionState2;

public final class BaristaModeEventHandler extends fq.j_2 implements mq.n_2 {
    /**
     * The ConnectionState2 being handled, set by create before the body runs.
     */
    public Object event;
    public final BaristaModeViewModel viewModel;

    public BaristaModeEventHandler(BaristaModeViewModel viewModel, dq.e_2 continuation) {
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final dq.e_2 create(Object p1, dq.e_2 p2) {
        // Each call gets its own handler, so the event field of one run is never shared with
        // another.
        BaristaModeEventHandler handler = new BaristaModeEventHandler(this.viewModel, p2);
        handler.event = p1;
        return handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a ConnectionState2 or the cast throws; the body's return value is ignored and
        // unit is returned.
        BaristaModeEventHandler handler = (BaristaModeEventHandler) this.create((ConnectionState2) p1, (dq.e_2) p2);
        zp.d0_2 unit = zp.d0_2.a;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        eq.a_2 suspended = eq.a_2.COROUTINE_SUSPENDED;
        oo.a_2.A(object);
        ConnectionState2 connectionState2 = (ConnectionState2) this.event;
        BaseViewModel baseViewModel0 = this.viewModel;
        // Only a Connected state counts as connected; every other ConnectionState2 takes the
        // stripping branch.
        boolean connected = connectionState2 instanceof Connected;
        MutableStateFlow mutableStateFlow0 = baseViewModel0.errorMessageState;
        // Both stay null unless the state holds a SpecialDrinkLoaded, and null is then what
        // setErrorMessage receives.
        BaristaDrinksContainer baristaDrinksContainer0 = null;
        Object specialDrinkLoaded0 = null;
        if (connected) {
            Object stateValue1 = mutableStateFlow0.getValue();
            // A state of any other type is treated like null, giving no current drinks.
            SpecialDrinkLoaded specialDrinkLoaded1 = stateValue1 instanceof SpecialDrinkLoaded ? (SpecialDrinkLoaded) stateValue1 : null;
            BaristaDrinksContainer currentDrinks;
            if (specialDrinkLoaded1 != null) {
                if (!(specialDrinkLoaded1 instanceof SpecialDrinkLoaded)) {
                    specialDrinkLoaded1 = null;
                }
                if (specialDrinkLoaded1 != null) {
                    currentDrinks = specialDrinkLoaded1.drinks;
                } else {
                    currentDrinks = null;
                }
            } else {
                currentDrinks = null;
            }
            // Example: drinks D with settings S give withBrewingButtonSettings(D, S); with no
            // drinks the result is null, and withDrinks below receives null.
            BaristaDrinksContainer updatedDrinks = currentDrinks != null
                    ? ActionCellBase.withBrewingButtonSettings(currentDrinks, ((Connected) connectionState2).brewingButtonSettings)
                    : null;
            Object stateValue2 = mutableStateFlow0.getValue();
            SpecialDrinkLoaded specialDrinkLoaded2 = stateValue2 instanceof SpecialDrinkLoaded ? (SpecialDrinkLoaded) stateValue2 : null;
            if (specialDrinkLoaded2 != null) {
                if (!(specialDrinkLoaded2 instanceof SpecialDrinkLoaded)) {
                    specialDrinkLoaded2 = null;
                }
                if (specialDrinkLoaded2 != null) {
                    // The state is read a second time and combined with updatedDrinks through
                    // withDrinks.
                    specialDrinkLoaded0 = SpecialDrinkLoaded.withDrinks(specialDrinkLoaded2, updatedDrinks);
                }
            }
        } else {
            Object stateValue4 = mutableStateFlow0.getValue();
            SpecialDrinkLoaded specialDrinkLoaded4 = stateValue4 instanceof SpecialDrinkLoaded ? (SpecialDrinkLoaded) stateValue4 : null;
            BaristaDrinksContainer currentDrinks;
            if (specialDrinkLoaded4 != null) {
                if (!(specialDrinkLoaded4 instanceof SpecialDrinkLoaded)) {
                    specialDrinkLoaded4 = null;
                }
                if (specialDrinkLoaded4 != null) {
                    currentDrinks = specialDrinkLoaded4.drinks;
                } else {
                    currentDrinks = null;
                }
            } else {
                currentDrinks = null;
            }
            Object stateValue5 = mutableStateFlow0.getValue();
            SpecialDrinkLoaded specialDrinkLoaded5 = stateValue5 instanceof SpecialDrinkLoaded ? (SpecialDrinkLoaded) stateValue5 : null;
            if (specialDrinkLoaded5 != null) {
                if (!(specialDrinkLoaded5 instanceof SpecialDrinkLoaded)) {
                    specialDrinkLoaded5 = null;
                }
                if (specialDrinkLoaded5 != null) {
                    if (currentDrinks != null) {
                        // Settings are stripped only when drinks exist; otherwise
                        // baristaDrinksContainer0 stays null.
                        baristaDrinksContainer0 = ActionCellBase.withoutBrewingButtonSettings(currentDrinks);
                        specialDrinkLoaded0 = baristaDrinksContainer0;
                    }
                    // withDrinks receives the stripped drinks, or null when the state held no
                    // drinks.
                    specialDrinkLoaded0 = SpecialDrinkLoaded.withDrinks(specialDrinkLoaded5, baristaDrinksContainer0);
                }
            }
        }
        baseViewModel0.setErrorMessage(specialDrinkLoaded0);
        return zp.d0_2.a;
    }
}
