/*
 * Models a star projection as an out-projection of the module's Any type. Refinement returns the
 * same instance, since there is nothing in it to change.
 */
package types

import checker.KotlinTypeRefiner
import reflection.ModuleDescriptor

class StarProjectionType(kotlinBuiltIns: ModuleDescriptor) : ValueArgument() {

    private val anyType = kotlinBuiltIns.getAnyType()

    override fun getType(): KotlinType = anyType

    override fun getProjectionKind(): Variance = Variance.OUT_VARIANCE

    override fun isStarProjection() = true

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): ValueArgument = this

}
