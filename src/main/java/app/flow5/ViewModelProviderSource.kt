/*
 * Returns one of the activity's view-model lookup parts, chosen by switchId: 0 gives the factory,
 * 1 gives the store, and any other value gives the creation extras.
 */
package app.flow5

import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity

class ViewModelProviderSource(private val activity : BaristaQuizActivity, private val switchId:Int): Function0<Any> {
    override fun invoke(): Any {
        return when(switchId){
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
