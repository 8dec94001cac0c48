/*
 * Records the arguments' drink id link on the view model, then fetches that drink and publishes it
 * with the override flag as Content.
 */
package app.cylelio.nav

class LoadDrinkContinuation(
    private val viewModel: ChangeMachineButtonViewModel,
    private val args: ChangeMachineButtonArgs,
) {

    suspend fun load() {
        viewModel.drinkIdLink = args.drinkIdLink
        viewModel.emitContent(Content(viewModel.repository.getDrinkByIdLink(args.drinkIdLink), args.isOverridingButtonSettings)
        )
    }
}
