package com.taltevio.jde.samba.databinding

/** The schedule screen's binding under the name its binder and observer use: one layout, fragment_drink_scheduling. */
typealias FragmentRenvaNexBinding = databinding.FragmentDrinkSchedulingBinding
