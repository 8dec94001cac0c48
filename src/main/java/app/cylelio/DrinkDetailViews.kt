package app.cylelio

import app.binding.DrinkDetailBinding
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment

/*
 * The drink details' views under the names that CyleLioFragment and CyleLioHandler use; the
 * binding (DrinkDetailBinding, built by CyleLioBindingFactory) holds them under the layout's order.
 */
val DrinkDetailBinding.brewButton get() = confirmButton
val DrinkDetailBinding.drinkInfoList get() = recyclerView
val DrinkDetailBinding.capsuleRecommendationsList get() = ingredientsList
val DrinkDetailBinding.capsuleRecommendationsSubtitle get() = titleView
val DrinkDetailBinding.recommendationsList get() = stepsList
val DrinkDetailBinding.imageSection get() = headerBanner
val DrinkDetailBinding.cyleLioToolbar get() = toolbar
val DrinkDetailBinding.temperatureLabel get() = noteView

/** The screen's binding, as the handler reads it. */
fun CyleLioFragment.getBinding(): DrinkDetailBinding = binding

/** The screen's view model, as the handler and click handler reach it. */
val CyleLioFragment.navigator: CyleLioViewModel get() = viewModel
