/*
 * Gathers many unrelated orderings behind one Comparator. The kind given at construction picks a
 * branch of compare, and most branches cast both arguments to the one type they expect. Kinds 0 to
 * 23 each have their own branch, and any other kind compares Size areas. Kind 4 builds fresh
 * instances with kinds 6 and 7 and uses them twice: to pick each list's best element and then to
 * compare those elements. An argument of another type fails its cast with ClassCastException.
 */
package app.sort

import android.util.Size
import androidx.camera.core.impl.c_2
import androidx.media3.common.b_2
import androidx.media3.ui.r0_2
import app.ui.input.InputOrder
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import dashboard.DashboardState
import priorities.PriorityEntry
import spans.ValueSpan
import state.OrderedItem
import timeline.TimedEntry
import timeline.TimelineEntry
import weights.WeightedEntry
import java.io.File
import java.util.Collections

/** Comparator whose ordering is picked by [kind]. */
@Suppress("UNCHECKED_CAST")
class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int {
        return when (kind) {
            // Subtracts in reverse order, so larger j values sort first.
            0 -> (second as b_2).j - (first as b_2).j
            1 -> {
                val left = first as Int
                val right = second as Int
                // For example (-1, 5) gives -1, (3, -1) gives 1 and (3, 5) gives -2.
                var result = -1
                // -1 sorts before every other value.
                if (left == -1) {
                    if (right == -1) {
                        result = 0
                    }
                } else {
                    result = if (right == -1) 1 else left - right
                }
                result
            }
            2 -> {
                // Only the first element of each list is used, so both lists must be non-empty;
                // scores sort ascending.
                val left = (first as List<*>)[0] as ScoredCandidate
                val right = (second as List<*>)[0] as ScoredCandidate
                Integer.compare(left.score, right.score)
            }
            3 -> {
                // Collections.max uses each element's natural order to find the largest, and the
                // two maxima are then compared with compareWith.
                val left = Collections.max(first as List<Comparable<Any>>) as ComparableCandidate
                val right = Collections.max(second as List<Comparable<Any>>) as ComparableCandidate
                left.compareWith(right)
            }
            4 -> {
                val left = first as List<Any?>
                val right = second as List<Any?>
                // Ranks lists by their best element under kind 6, then by size with fewer elements
                // first, then by their best element under kind 7. Collections.max throws
                // NoSuchElementException on an empty list.
                ComparisonChain.start()
                    .compare(
                        Collections.max(left, SortComparator(6)), Collections.max(right, SortComparator(6)),
                        SortComparator(6)
                    ).compare(left.size, right.size)
                    .compare(
                        Collections.max(left, SortComparator(7)), Collections.max(right, SortComparator(7)),
                        SortComparator(7)
                    ).result()
            }
            5 -> {
                val left = first as List<*>
                val right = second as List<*>
                (left[0] as OrderedCandidate).compareWith(right[0] as OrderedCandidate)
            }
            6 -> {
                val left = first as RankedCandidate
                val right = second as RankedCandidate
                // compareFalseFirst puts false before true, so a candidate with the flag set ranks
                // higher and wins Collections.max in kind 4. preferenceOrder is compared reversed,
                // so a smaller value ranks higher.
                val chain = ComparisonChain.start()
                    .compareFalseFirst(left.withinPrimaryLimits, right.withinPrimaryLimits)
                    .compare(left.primaryScore, right.primaryScore)
                    .compareFalseFirst(left.hasSecondaryMatch, right.hasSecondaryMatch)
                    .compareFalseFirst(left.hasTertiaryMatch, right.hasTertiaryMatch)
                    .compareFalseFirst(left.isFullySupported, right.isFullySupported)
                    .compareFalseFirst(left.hasRendererSupport, right.hasRendererSupport)
                    .compare(left.preferenceOrder, right.preferenceOrder, Ordering.natural<Int>().reverse<Int>())
                val leftHasFeature = left.hasPreferredFeature
                val featureChain = chain.compareFalseFirst(leftHasFeature, right.hasPreferredFeature)
                val leftHasCodec = left.hasPreferredCodec
                val codecChain = featureChain.compareFalseFirst(leftHasCodec, right.hasPreferredCodec)
                (if (leftHasFeature && leftHasCodec) codecChain.compare(left.codecRank, right.codecRank) else codecChain)
                    .result()
            }
            7 -> {
                val left = first as RankedCandidate
                val right = second as RankedCandidate
                // The direction of both value comparisons depends only on the first argument's
                // flags. If it is fully supported and within limits, valueOrdering is used as is;
                // otherwise it is reversed.
                val ordering: Ordering<Int> = if (left.isFullySupported && left.withinPrimaryLimits) {
                    CandidateOrderings.valueOrdering
                } else {
                    CandidateOrderings.valueOrdering.reverse()
                }
                ComparisonChain.start()
                    .compare(left.qualityValue, right.qualityValue, ordering)
                    .compare(left.secondaryQualityValue, right.secondaryQualityValue, ordering)
                    .result()
            }
            8 -> (first as c_2).a.compareTo((second as c_2).a)
            9 -> {
                val left = first as r0_2
                val right = second as r0_2
                // Descending by b, then ascending by c and then by d.
                var result = Integer.compare(right.b, left.b)
                if (result == 0) {
                    result = left.c.compareTo(right.c)
                    if (result == 0) {
                        result = left.d.compareTo(right.d)
                    }
                }
                result
            }
            10 -> {
                val left = first as r0_2
                val right = second as r0_2
                // Every key is compared right against left, so a, c and d all sort descending.
                var result = Integer.compare(right.a, left.a)
                if (result == 0) {
                    result = right.c.compareTo(left.c)
                    if (result == 0) {
                        result = right.d.compareTo(left.d)
                    }
                }
                result
            }
            11 -> (first as WeightedEntry).index - (second as WeightedEntry).index
            12 -> (first as WeightedEntry).weight.compareTo((second as WeightedEntry).weight)
            // Kotlin's Double comparison is a total order: -0.0 sorts before 0.0, and NaN sorts
            // after every other value.
            13 -> (first as Double).compareTo(second as Double)
            14 -> CrashlyticsReportPersistence.d(first as File, second as File)
            15 -> CrashlyticsReportPersistence.c(first as File, second as File)
            16 -> {
                val left = first as DashboardState
                val right = second as DashboardState
                val leftDepth = left.layout.placement.depth
                val rightDepth = right.layout.placement.depth
                // Shallower placement depth comes first, and placeOrder() breaks ties at the same
                // depth.
                if (leftDepth == rightDepth) {
                    left.placeOrder().compareTo(right.placeOrder())
                } else {
                    leftDepth.compareTo(rightDepth)
                }
            }
            // Arguments are swapped, so higher priority sorts first.
            17 -> Integer.compare((second as PriorityEntry).priority, (first as PriorityEntry).priority)
            18 -> (InputOrder.comparator.invoke(first, second) as Number).toInt()
            19 -> {
                val left = first as ByteArray
                val right = second as ByteArray
                // Shorter arrays sort first. Arrays of equal length are compared at their first
                // differing byte, as signed values: [1, 5] against [1, 3] gives 2, and 127 against
                // -128 gives 255.
                if (left.size == right.size) {
                    for (index in left.indices) {
                        val leftByte = left[index]
                        val rightByte = right[index]
                        if (leftByte != rightByte) {
                            return leftByte - rightByte
                        }
                    }
                    0
                } else {
                    left.size - right.size
                }
            }
            20 -> Integer.compare(
                (first as TimelineEntry).segment.position,
                (second as TimelineEntry).segment.position
            )
            21 -> (first as TimedEntry).timestamp.compareTo((second as TimedEntry).timestamp)
            22 -> {
                val left = first as ValueSpan
                val right = second as ValueSpan
                (left.end as Number).toInt() - (left.start as Number).toInt() -
                    ((right.end as Number).toInt() - (right.start as Number).toInt())
            }
            23 -> (first as OrderedItem).order.compareTo((second as OrderedItem).order)
            else -> {
                val left = first as Size
                val right = second as Size
                // Areas are multiplied as Long so large sizes cannot overflow Int, and signum
                // reduces the difference to -1, 0 or 1. For example, 640x480 against 1280x720
                // gives -1.
                java.lang.Long.signum(
                    left.width.toLong() * left.height - right.width.toLong() * right.height
                )
            }
        }
    }
}
