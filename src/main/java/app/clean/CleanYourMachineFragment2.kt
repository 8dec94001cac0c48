/*
 * Declares a view model type that adds no members to BaseViewModel.
 */
package app.clean

import app.core.BaseViewModel

class CleanYourMachineFragment2() : BaseViewModel() {


}
