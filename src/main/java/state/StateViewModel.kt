package state

import app.core.BaseViewModel

/**
 * The view model of the capsule details activity, which only hosts its screens' navigation graph: it adds nothing to
 * BaseViewModel (no Hilt binding; the default factory builds it).
 */
class StateViewModel : BaseViewModel()
