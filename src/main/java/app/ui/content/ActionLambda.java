package app.ui.content;

import a.CustomTabIntentFactory;
import app.ui2.PreferenceStore;
import app.ui2.WifiCredentialsContent;
import app.scan.qr.SheetComponents;
import androidx.compose.runtime.internal.ComposableLambda;
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice;
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork;
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingItemStatus;
import androidx.compose.ui.Modifier;
import m2.ColorFilterParams;
import mq.ActionBlock;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ms.NavRoute;
import app.device.ui.DeviceOverviewViewModel;
import app.device.ui.ScreenState;
import app.ui.util.MainScreens;
import app.ui.util.ThemeKt;
import ot.HiltFragmentHelper;
import p1.ContextUtils;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.material3.SheetState;
import rn.StatusCallback;
import rn.StatusPayload;
import app.onboarding2.OnboardingViewModel;
import androidx.compose.runtime.Composer;
import t1.ComposeKt;
import tn.BleStatus;
import tn.ContentItemData;
import app.theme.ThemeBuilder;
import app.onboarding4.ConnectionState2;
import uq.ViewModelKt;
import wn.DeviceAction;
import wn.ProvisionStatus;
import yn.BaseViewModel;
import reactive.OnboardingComponents;
import kotlin.Unit;

/**
 * Replays one of twenty-one two-argument composables chosen by id; both stored objects are cast
 * per branch, so the constructor arguments must fit the types of the branch that id selects.
 */
public final class ActionLambda implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final int f$2;

    /**
     * Here the first object goes to f$0 and the last to f$1; the second int is the branch id.
     */
    public ActionLambda(Object obj, int i, int i2, Object obj2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = i;
    }

    /**
     * This overload swaps the objects: the first argument is stored in f$1 and the second in f$0.
     * The boolean is unused and only tells the overloads apart.
     */
    public ActionLambda(Object obj, Object obj2, int i, int i2, boolean z) {
        this.$r8$classId = i2;
        this.f$1 = obj;
        this.f$0 = obj2;
        this.f$2 = i;
    }

    @Override // mq.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        switch (this.$r8$classId) {
            case 0: {
                // Bit 0 marks the replayed call as forced before the flags are normalised; every
                // branch does the same.
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                PreferenceStore.PreferenceHeader((Modifier) this.f$0, (String) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 1: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                // Passes f$1 first, so the header order depends on which constructor filled the
                // fields.
                CustomTabIntentFactory.HeaderTexts((String) this.f$1, (String) this.f$0, composeContext, i);
                return Unit.INSTANCE;
            }
            case 2: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                SheetComponents.TintedIcon((Painter) this.f$0, (ColorFilterParams) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 3: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                WifiCredentialsContent.BleDeviceRow((UiBleDevice) this.f$0, (Function0) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 4: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                // Arguments go out in f$1, f$0 order, matching the swapped-order constructor.
                WifiCredentialsContent.PreferenceSection((PreferenceStore) this.f$1, (Modifier) this.f$0, composeContext, i);
                return Unit.INSTANCE;
            }
            case 5: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                ViewModelKt.Observe((BaseViewModel) this.f$0, (Function0) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 6: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                PreferenceStore.WifiNetworkItem((UiWifiNetwork) this.f$0, (ActionBlock) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 7: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                ComposableLambda content = (ComposableLambda) this.f$1;
                SheetComponents.ModalSheetScaffold((SheetState) this.f$0, content, composeContext, i);
                return Unit.INSTANCE;
            }
            case 8: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                SheetComponents.HelpStepsBottomSheet((ScreenState) this.f$0, (DeviceOverviewViewModel) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 9: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                MainScreens.AppNavHost((Modifier) this.f$0, (NavRoute) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 10: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                org.eclipse.paho.client.mqttv3.p_2.e((StatusPayload) this.f$0, (ActionBlock) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 11: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                org.eclipse.paho.client.mqttv3.p_2.f((StatusCallback) this.f$0, (ActionBlock) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 12: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                OnboardingComponents.OnboardingItemRow((OnboardingItemStatus) this.f$0, (String) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 13: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                OnboardingComponents.OnboardingButtons((OnboardingViewModel) this.f$0, (Function0) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 14: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                MainScreens.BleStatusPanel((BleStatus) this.f$0, (Function0) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 15: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                MainScreens.ContentItem((ContentItemData) this.f$0, (Function0) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 16: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                ComposableLambda content = (ComposableLambda) this.f$1;
                ThemeKt.ThemedContent((ThemeBuilder) this.f$0, content, composeContext, i);
                return Unit.INSTANCE;
            }
            case 17: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                HiltFragmentHelper.SheetContent((SheetState) this.f$0, (ConnectionState2) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 18: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                ContextUtils.DeviceActionRow((DeviceAction) this.f$0, (Function0) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            case 19: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                ContextUtils.ConnectingRow((Function0) this.f$0, (ProvisionStatus) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
            // Any id above 19 ends here and is treated as the provision-controls call.
            default: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                ContextUtils.ProvisionControls((BaseViewModel) this.f$0, (ActionBlock) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
        }
    }
}
