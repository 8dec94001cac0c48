package app.ui.fragment

import app.core.BaseViewModel

/**
 * Has no members of its own; all behaviour comes from BaseViewModel.
 */
class DoubleCapsuleInfoFragment2 : BaseViewModel()
