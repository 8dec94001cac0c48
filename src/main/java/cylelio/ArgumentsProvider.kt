package cylelio

import android.os.Bundle
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.ChangeMachineButtonSuccessFragment

// Supplies the fragment's arguments and fails when there are none
internal val ChangeMachineButtonSuccessFragment.SUPPLIER: () -> Bundle
    get() = {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

// Supplies the fragment itself
internal val ChangeMachineButtonSuccessFragment.OWNER_SUPPLIER: () -> ChangeMachineButtonSuccessFragment
    get() = { this }
