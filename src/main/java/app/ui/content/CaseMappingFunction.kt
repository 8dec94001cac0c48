package app.ui.content

import com.taltevio.jde.samba.domain.recommendations.models.CapsuleCharacteristic

/**
 * caseIndex picks which small mapping runs, and any index above 28 falls to the last branch. Each
 * case casts the receiver to the type it expects, so a receiver of another type throws
 * ClassCastException.
 */
class CaseMappingFunction(val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? = when (caseIndex) {
        // Cases 1 and 2 share one body and both yield the characteristic's name.
        1, 2 -> {
            val capsuleCharacteristic = receiver as CapsuleCharacteristic
            capsuleCharacteristic.name
        }
        // Identity mapping: the receiver comes back unchanged.
        6 -> receiver
        // True only for a null receiver.
        7 -> receiver == null
        else -> error("case $caseIndex stands aside in CaseMappingFunctionLibraryRoles.kt")
    }
}
