// Out of the build: LabelLambda's id 0 (LabelLambda.java builds id 1), set aside unchanged: the restart
// lambda of a.CustomTabIntentFactory.ToggleLabel(boolean, String), which no file holds and nothing calls.
import a.CustomTabIntentFactory;
import t1.ComposeKt;

            case 0: {
                int i = ComposeKt.updateChangedFlags(this.f$2 | 1);
                CustomTabIntentFactory.ToggleLabel(this.f$0, (String) this.f$1, composeContext, i);
                return Unit.INSTANCE;
            }
