/*
 * Defers one of two computations on a PrimitiveType. invoke with kind 0 runs the first lambda
 * accessor for the owner, and every other kind runs the second.
 */
package reflection;

import lambdas.Function0;

public final class PrimitiveTypeLambda implements Function0 {

    public PrimitiveTypeLambda(PrimitiveType owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final PrimitiveType owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return PrimitiveType.accessor$PrimitiveType$lambda0(this.owner);
            }
            default: {
                return PrimitiveType.accessor$PrimitiveType$lambda1(this.owner);
            }
        }
    }
}
