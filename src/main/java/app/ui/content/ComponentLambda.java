/*
 * Re-runs one of five single-argument composable calls, with the argument held in f$0 and the
 * changed mask in f$1, so the call can repeat later through Function2. invoke casts its first
 * argument to Composer, ORs 1 into the mask (for example 4 becomes 5), passes it through
 * ComposeKt.updateChangedFlags and forwards it; the second invoke argument is not read.
 */
package app.ui.content;

import app.ui2.WifiCredentialsContent;
import com.philips.cl.daconnect.uikit.data.model.ui.UiSearchFailedReason;
import app.analytics.events.GaldeMexAddYourAppliance;
import java.util.List;
import kotlin.jvm.functions.Function2;
import p1.ContextUtils;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import t1.ComposeKt;
import v2.ComposeUtils;
import wn.ProvisionStatus;
import kotlin.Unit;

public final class ComponentLambda implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final int f$1;

    /**
     * Parameter order differs from the fields: the first int is the mask stored in f$1, the second
     * is the branch id, and the object comes last.
     */
    public ComponentLambda(int i, int i2, Object obj) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = i;
    }

    @Override // mq.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        switch (this.$r8$classId) {
            case 0: {
                int i = ComposeKt.updateChangedFlags(this.f$1 | 1);
                WifiCredentialsContent.ContentScreen((Painter) this.f$0, composeContext, i);
                return Unit.INSTANCE;
            }
            case 1: {
                int i = ComposeKt.updateChangedFlags(this.f$1 | 1);
                ComposeUtils.AddApplianceScreen((GaldeMexAddYourAppliance) this.f$0, composeContext, i);
                return Unit.INSTANCE;
            }
            case 2: {
                int i = ComposeKt.updateChangedFlags(this.f$1 | 1);
                ContextUtils.ScanResultList((List) this.f$0, composeContext, i);
                return Unit.INSTANCE;
            }
            case 3: {
                int i = ComposeKt.updateChangedFlags(this.f$1 | 1);
                ContextUtils.SearchFailedContent((UiSearchFailedReason) this.f$0, composeContext, i);
                return Unit.INSTANCE;
            }
            // Ids 4 and above, and any negative id, reach this branch, which casts f$0 to
            // ProvisionStatus.
            default: {
                int i = ComposeKt.updateChangedFlags(this.f$1 | 1);
                ContextUtils.ProvisionButton((ProvisionStatus) this.f$0, composeContext, i);
                return Unit.INSTANCE;
            }
        }
    }
}
