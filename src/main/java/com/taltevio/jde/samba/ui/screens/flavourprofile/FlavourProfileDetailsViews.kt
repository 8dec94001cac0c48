package com.taltevio.jde.samba.ui.screens.flavourprofile

import app.binding.FragmentFlavourProfileDetailsBinding

// The names under which FlavourProfileDetailsFragment reads its layout's views (the binding holds them under the
// layout's ids) and its analytics logger.
internal val FragmentFlavourProfileDetailsBinding.flavourProfileList get() = capsuleRecommendationsList
internal val FragmentFlavourProfileDetailsBinding.buttonLayout get() = retakeQuizSection
internal val FragmentFlavourProfileDetailsBinding.headerLayout get() = header
internal val FragmentFlavourProfileDetailsBinding.bottomButton get() = viewDetailsButton
internal val FragmentFlavourProfileDetailsBinding.composeView get() = bottomNavControls
internal val FragmentFlavourProfileDetailsBinding.contentContainer get() = container
internal val FlavourProfileDetailsFragment.analytics get() = analyticsManager
