/*
 * Growable list of primitive longs backed by a LongArray. It supports appending, appending only if
 * absent, bulk appending, linear search, bounds-checked reads and removal that shifts later
 * elements down. Only the first size slots of values are elements; the rest of the array is spare
 * capacity.
 */
package graphics.util

import kotlin.math.max

class LongList(initialCapacity: Int) {
    /**
     * Public and mutable, so code outside the class can change it; it must stay within
     * 0..values.size.
     */
    var size = 0
    var values = LongArray(initialCapacity)

    constructor() : this(32)

    fun add(element: Long) {
        if (size == values.size) {
            // Growth doubles the capacity but takes at least one slot, so a zero-capacity list
            // grows to 1.
            values = values.copyOf(max(size + 1, 2 * size))
        }
        values[size++] = element
    }

    fun addIfAbsent(element: Long) {
        if (!contains(element)) {
            // The new element goes at index size. When the array is full, capacity doubles, so 4
            // elements in capacity 4 grow to capacity 8.
            val ensureCapacityAt = size
            if (ensureCapacityAt >= values.size) {
                val newSize = max(ensureCapacityAt + 1, 2 * values.size)
                values = values.copyOf(newSize)
            }
            values[ensureCapacityAt] = element
            // ensureCapacityAt equals size here, so this always raises size by one.
            if (ensureCapacityAt >= size) {
                size = ensureCapacityAt + 1
            }
        }
    }

    /**
     * Copies source after the last element, and an empty source leaves the list unchanged.
     */
    fun addAll(source: LongArray) {
        val newSize = size + source.size
        if (newSize > values.size) {
            // Grows to the larger of double the capacity and the exact need. For example, capacity
            // 4 holding 3 plus 6 new elements grows to 9.
            values = values.copyOf(max(values.size * 2, newSize))
        }
        source.copyInto(values, size)
        size = newSize
    }

    operator fun contains(element: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == element) {
                return true
            }
        }

        return false
    }

    operator fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }

        return values[index]
    }

    /**
     * An index at or above size does nothing. Later elements move left one slot, and the vacated
     * last slot keeps its old value.
     */
    fun removeAt(index: Int) {
        if (index < size) {
            var i = index
            val limit = size - 1
            while (i < limit) {
                values[i] = values[i + 1] // perform a linear update.
                i++
            }
            size--
        }
    }
}
