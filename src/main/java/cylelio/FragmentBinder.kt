package cylelio

import com.taltevio.jde.samba.databinding.FragmentChangeMachineButtonSuccessBinding
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.ChangeMachineButtonSuccessFragment

/**
 * Binds the fragment's view.
 */
internal val ChangeMachineButtonSuccessFragment.viewBinding
    get() = FragmentChangeMachineButtonSuccessBinding::bind
