package flavouritems

import app.list.FactoryListAdapter
import app.list.ViewTypeDelegate

/** The flavour profile screen's list of flavour profiles: each shown by the delegate [add]ed for it. */
class FlavourProfileItemsAdapter : FactoryListAdapter() {
    fun add(delegate: ViewTypeDelegate) = addDelegate(delegate)
}
