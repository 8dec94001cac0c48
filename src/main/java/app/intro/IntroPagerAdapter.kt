package app.intro

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.capsules.ui.InspirationFragment2
import app.intro2.IntroItemFragment
import app.ixrelix.IxreLixFragment
import app.playvideo.PlayVideoFeature
import app.specials.SpecialsFragment
import inspiration.specialrecipes.SpecialRecipesFragment
import lambdas.ComposableContentLambda
import recommendations.RecommendationsFragment

/**
 * The app's fragment pager. [kind] 0: the intro's pages (IntroViewFactory), the video page (PlayVideoFeature)
 * first, the barista offer (RecommendationsFragment: take the quiz, or the quiz result) second, then the plain pages. [kind] 1: the inspiration tabs, in the order their titles name them
 * (app.fragment.InspirationTabConfigurator): preferences, specials, all capsules, recipes.
 */
class IntroPagerAdapter(host: Fragment, private val kind: Int) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = when (kind) {
        0 -> ComposableContentLambda.INTRO_PAGES.size
        1 -> 4
        else -> error("pager kind $kind")
    }

    override fun createFragment(position: Int): Fragment = if (kind == 0) {
        when (position) {
            0 -> PlayVideoFeature()
            1 -> RecommendationsFragment()
            else -> IntroItemFragment.newInstance(position)
        }
    } else when (position) {
        0 -> IxreLixFragment()
        1 -> SpecialsFragment()
        2 -> InspirationFragment2()
        else -> SpecialRecipesFragment()
    }
}
