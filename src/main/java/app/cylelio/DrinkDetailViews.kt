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
val DrinkDetailBinding.imageSection get() = ImageSectionInclude(headerBanner.imageSection)
val DrinkDetailBinding.imageSectionBinding get() = headerBanner

/** The image section as an included layout: its root is the section view. */
class ImageSectionInclude(val root: com.taltevio.jde.samba.ui.components.ImageSectionView)
val DrinkDetailBinding.cyleLioToolbar get() = toolbar
val DrinkDetailBinding.temperatureLabel get() = noteView

/** The screen's binding, as the handler reads it. */
fun CyleLioFragment.getBinding(): DrinkDetailBinding = binding

/** The screen's view model, as the handler and click handler reach it. */
val CyleLioFragment.navigator: CyleLioViewModel get() = viewModel

/** The loading overlay shown while the drink loads (R.id.loadingLayout). */
val DrinkDetailBinding.loadingLayout: androidx.viewbinding.ViewBinding
    get() = androidx.viewbinding.ViewBinding { root.findViewById(com.jdecoffee.lorbarista.R.id.loadingLayout) }

/** The drink's action button in the details container (R.id.actionButton). */
val android.widget.LinearLayout.actionButton: android.view.View
    get() = findViewById(com.jdecoffee.lorbarista.R.id.actionButton)

/* The handler's view names on the layout's views (fragment_drink_details.xml). */
val DrinkDetailBinding.descriptionText get() = titleView
val DrinkDetailBinding.velsaToTitle get() = subtitleView
val DrinkDetailBinding.velsaToContainer get() = footerLayout
val DrinkDetailBinding.scheduledBrewTitle get() = stepsTitle
val DrinkDetailBinding.scheduledDrinksContainer get() = infoLayout
val DrinkDetailBinding.recommendationsContainer get() = tertiaryGroup
val DrinkDetailBinding.recommendationImage get() = infoImage
val DrinkDetailBinding.recommendationText get() = infoTitle
val DrinkDetailBinding.preparationContainer get() = primaryGroup
val DrinkDetailBinding.preparationInstruction get() = priceView
val DrinkDetailBinding.assistanceList get() = secondaryGroup
val DrinkDetailBinding.specialDrinkBackground get() = drinkImage
val DrinkDetailBinding.baristaFeaturesBinding get() = quizBanner

/* The volume section (CyleLioVolumeBinding): single is the regular capsule, double the large one. */
val app.binding.CyleLioVolumeBinding.singleVolumeText get() = regularCapsuleVolume
val app.binding.CyleLioVolumeBinding.doubleVolumeText get() = largeCapsuleVolume
val app.binding.CyleLioVolumeBinding.singleVolumeGroup get() = regularCapsuleGroup
val app.binding.CyleLioVolumeBinding.doubleVolumeGroup get() = largeCapsuleGroup
val app.binding.CyleLioVolumeBinding.singleVolumeIndicator get() = bestWithRegularCapsule
val app.binding.CyleLioVolumeBinding.doubleVolumeIndicator get() = bestWithLargeCapsule
val app.binding.CyleLioVolumeBinding.technicalRateTotalVolumeContainer get() = container

/** The quiz section's button, with the fragment's action (CyleLioAction2 kind 0). */
fun com.taltevio.jde.samba.ui.components.ImageSectionView.setButtonOnClickListener(action: Function0<*>) =
    setButtonOnClickListener { action() }

/* The barista description section (BaristaQuizBinding variant 0): its root holds the feature strip. */
val app.binding.BaristaQuizBinding.featureStrip get() = content as com.taltevio.jde.samba.ui.components.BaristaFeatureStripView
val app.binding.BaristaQuizBinding.featureContainer get() = root

/* The details column and screen container, and the views found by id (fragment_drink_details.xml). */
val DrinkDetailBinding.detailsContent get() = actionLayout
val DrinkDetailBinding.cyleLioScreenContainer get() = contentLayout
val DrinkDetailBinding.descriptionDivider: android.view.View get() = root.findViewById(com.jdecoffee.lorbarista.R.id.descriptionDivider)
val DrinkDetailBinding.volumeContainer: android.view.View get() = root.findViewById(com.jdecoffee.lorbarista.R.id.volumeContainer)
val DrinkDetailBinding.technicalRateContainer: android.view.View get() = root.findViewById(com.jdecoffee.lorbarista.R.id.technicalRateContainer)
val DrinkDetailBinding.assistanceDrinkContainer: android.view.ViewGroup get() = root.findViewById(com.jdecoffee.lorbarista.R.id.assistanceDrinkContainer)
val DrinkDetailBinding.scheduleButton: android.view.View get() = root.findViewById(com.jdecoffee.lorbarista.R.id.scheduleButton)
val DrinkDetailBinding.scheduleAnchor: android.view.View get() = root.findViewById(com.jdecoffee.lorbarista.R.id.scheduleAnchor)
