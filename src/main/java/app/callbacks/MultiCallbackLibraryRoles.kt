/*
 * Holds one Function1 whose integer kind, fixed at construction, picks the routine each call runs
 * on the captured object and the argument p. Kinds 2 and 3 render collection and map entries for
 * toString. Kind 7 reads a regex match group. Kinds 11 and 22 fill descriptor builders, and 13 and
 * 21 describe one descriptor element. Kinds 17 to 19 pass a throwable on, 25 and 26 store a JSON
 * node, and 28 flags a disk cache. Each branch casts its inputs to the types it expects, so a kind
 * paired with the wrong captured object throws ClassCastException when invoked.
 */
package app.callbacks

// MultiCallback's kinds that copy library code (kotlin collections' and Regex's toString and groups,
// kotlinx.serialization descriptors and JSON tree writing, kotlinx.coroutines' future and task bridges, a disk
// cache's error flag), set aside unchanged outside the build: the libraries' own classes serve.

import analytics.AnalyticsMapper

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.common.collect.ImmutableList
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.components.CapsuleSummaryView
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.languageselection.LanguageSelectionFragment
import com.taltevio.jde.samba.ui.screens.velsato.VelsaToListActivity
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.taltevio.jde.samba.ui.screens.beltevo.nameinput.DrinkNameInputFragment
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.SpecialRecipeDetailsActivity
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment
import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment
import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigurable

import composables.ComposableLambdaHolder

import createmember.CreateMemberProfileState
import app.createmember.CreateMemberProfileViewModel

import velsato.VelsaToListViewModel
import velsato.NavigateToJustCyleLio

import dashboard.OpenScheduledDrinkOptions

import descriptorbuilders.DescriptorBuilders

import descriptors.DescriptorBuilder
import descriptors.DescriptorImpl
import descriptors.SerialKinds
import descriptors.TypeDescriptor

import diskcache.DiskCache

import drinklist.ListComposables

import drinkname.DrinkNameInputState
import drinkname.DrinkNameInputViewModel

import kotlin.jvm.functions.Function1

import helpsteps.StepContentType

import java.util.concurrent.CompletableFuture

import jsonencoding.JsonTreeWriter

import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import kotlinx.coroutines.tasks.TasksKt

import app.language.LanguageItem

import app.config.LanguageOption

import languageselection.LanguageSelectionViewModel

import lazylist.LazyListBuilder
import lazylist.ListItemContent

import listitems.ListItems

import galdemex.AnalyticsViewModel

import memberslist.ProcessMemberAction

import app.recipe.details.NavigateToCapsuleDetails
import recipedetails.SpecialRecipeDetailsViewModel

import serialinternal.GeneratedDescriptor
import serialinternal.StringTypeSerializer
import serialinternal.TripleTypeSerializer

import serializers.PolymorphicTypeSerializer

import settingsactions.RunSettingsRequest
import settingsactions.SettingsRequest
import app.settings.SettingsViewModel
import settingsactions.ShowSettingsInfo
import settingsactions.ShowSettingsPage

import settingsitems.SettingsItem

import setup.DismissibleState
import setup.SetupFlowState

import sheets.SheetVisibility

import specials.NavigateToJustDrinks
import app.specials.SpecialsFragment
import app.specials.SpecialsViewModel

import text.RegexMatchGroups

import app.recommendation.items.CapsuleViewHolder
import app.recommendation.items.ItemViewHolder

/**
 * Single callback class shared by many call sites; [kind] selects the behaviour
 * and [captured] is the object that behaviour works on.
 */
class MultiCallback(val captured: Any, val kind: Int) : Function1<Any?, Any> {
    /**
     * Every cast is unchecked. The caller must pair each kind with a captured object and argument
     * of the types that kind's branch casts to.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any {
        // The branch's value is the call's result. Branches that only act through side effects
        // yield Unit.
        return when (kind) {

            // Renders one collection element. The === identity check keeps a collection that
            // contains itself from recursing into its own toString, so a list holding itself
            // prints that element as (this Collection). A null element prints as null.
            2 -> if (p === captured) "(this Collection)" else p.toString()

            // Renders a map entry as key=value. A key or value that is the captured map itself is
            // replaced by (this Map), so an entry from 1 to the map prints 1=(this Map).
            3 -> {
                val entry = p as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                val keyPart = builder.append(if (key === captured) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                keyPart.append(if (value !== captured) value.toString() else "(this Map)").toString()
            }

            // Returns the match group at index p, as RegexMatchGroups.get gives it for that index.
            7 -> (captured as RegexMatchGroups).get(p as Int)

            // Adds a polymorphic serializer's two elements in order: type, with a string
            // descriptor, then value, with a contextual descriptor named after the base class. For
            // a base class Animal that name is kotlinx.serialization.Polymorphic<Animal>.
            11 -> {
                val builder = p as DescriptorBuilder
                DescriptorBuilder.element(builder, "type", StringTypeSerializer.descriptor)
                DescriptorBuilder.element(
                    builder,
                    "value",
                    DescriptorBuilders.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (captured as PolymorphicTypeSerializer<*>).baseClass.simpleName + ">",
                        SerialKinds.contextual,
                        arrayOf<TypeDescriptor>(),
                    ),
                )
                // Descriptor-building branches act on the builder, so their result is Unit.
                Unit
            }

            // Describes element p as name: serialName. An element id whose descriptor's serialName
            // is Int gives id: Int. An index outside the element arrays throws.
            13 -> {
                val index = p as Int
                val descriptor = captured as DescriptorImpl
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }

            // Kinds 17 to 19 hand the throwable p, with the captured future, function or token
            // source, to library members, and return what those members return.
            17 -> FutureKt.a(captured as CompletableFuture<*>, p as Throwable)
            18 -> ExceptionsConstructorKt.b(captured as Function1<Any?, Any?>, p as Throwable)
            19 -> TasksKt.c(captured as CancellationTokenSource, p as Throwable)

            // Builds the same name: serialName text as kind 13, but gets the element descriptor
            // through getElementDescriptor instead of an array.
            21 -> {
                val index = p as Int
                val descriptor = captured as GeneratedDescriptor
                descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }

            // Adds first, second and third in that order, each with its component serializer's
            // descriptor. That order fixes them as elements 0, 1 and 2.
            22 -> {
                val builder = p as DescriptorBuilder
                val serializer = captured as TripleTypeSerializer<*, *, *>
                DescriptorBuilder.element(builder, "first", serializer.firstSerializer.descriptor)
                DescriptorBuilder.element(builder, "second", serializer.secondSerializer.descriptor)
                DescriptorBuilder.element(builder, "third", serializer.thirdSerializer.descriptor)
                Unit
            }

            // Puts node p into the writer under the tag at the top of its tag stack. last() throws
            // NoSuchElementException when the stack is empty, and that tag must be a String.
            25 -> {
                val node = p as kotlinx.serialization.json.b_2
                val writer = captured as JsonTreeWriter
                writer.putElement(writer.tagStack.last() as String, node)
                Unit
            }

            // Stores node p in the captured holder's field c, replacing whatever it held.
            26 -> {
                (captured as kotlin.jvm.internal.a0_2<Any?>).c = p as kotlinx.serialization.json.b_2
                Unit
            }

            // Marks the captured disk cache as having errors. The argument p is not read.
            28 -> {
                (captured as DiskCache).hasErrors = true
                Unit
            }
        }
    }
}
