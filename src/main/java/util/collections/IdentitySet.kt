/*
 * Stores objects compared by reference in an array sorted by System.identityHashCode, where count
 * marks how many leading slots are in use. findIndex is the core: a binary search that returns the
 * exact object's position or, when the object is absent, a negative value encoding the insertion
 * point, which add and remove decode. Different objects with the same identity hash code sit next
 * to each other in no further order, so lookups scan that run in both directions. unionWith merges
 * another set's sorted array into this one, working from the back.
 */
package util.collections

import util.iteration.IdentityIterator

/**
 * A set implementation that uses object identity instead of equality.
 * Elements are kept sorted by their identity hash code.
 */
internal class IdentitySet : MutableSet<Any?> {
    /**
     * Starts with room for 16. Only the first count slots hold elements, in ascending identity
     * hash code order.
     */
    var elements: Array<Any?> = arrayOfNulls<Any>(16)
    var count: Int = 0
    fun hasElements(): Boolean =
        this.count > 0

    override val size: Int
        get() = count

    override fun isEmpty(): Boolean =
        count == 0

    override fun contains(element: Any?): Boolean {
        if (element == null) return false
        return findIndex(element) >= 0
    }

    override fun add(element: Any?): Boolean {
        val count: Int = this.count
        val elements: Array<Any?> = this.elements
        // An empty set skips the search and uses -1, which decodes to insertion point 0.
        val index: Int = if (count > 0) findIndex(element) else -1
        if (index >= 0) {
            return false
        } else {
            // Decodes the negative search result, so -4 becomes insertion point 3.
            val i: Int = -(index + 1)
            // When the array is full it doubles, and the elements are copied around a gap. For
            // example, with count 16 and i 5, slots 0..4 stay, slots 5..15 move to 6..16, and slot
            // 5 receives the new element.
            if (count == elements.size) {
                val newElements: Array<Any?> = arrayOfNulls<Any?>(elements.size * 2)
                elements.copyInto(newElements, i + 1, i, count)
                elements.copyInto(newElements, 0, 0, i)
                this.elements = newElements
            } else {
                elements.copyInto(elements, i + 1, i, count)
            }
            this.elements[i] = element
            this.count++
            return true
        }
    }

    override fun addAll(elements: Collection<Any?>): Boolean =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun clear() {
        // Nulls every slot so the array no longer holds references to removed objects, not just
        // resetting count.
        this.elements.fill(null)
        count = 0
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element: Any? in elements) {
            if (!contains(element)) return false
        }
        return true
    }

    override fun iterator(): MutableIterator<Any?> =
        IdentityIterator(1, this)

    override fun remove(element: Any?): Boolean {
        if (element == null) return false
        val index: Int = findIndex(element)
        val elements: Array<Any?> = this.elements
        val count: Int = this.count
        if (index >= 0) {
            // Elements after index shift left by one. The freed last slot is then nulled, so
            // nothing lies beyond count.
            if (index < count - 1) {
                elements.copyInto(elements, index, index + 1, count)
            }
            elements[count - 1] = null
            this.count--
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<Any?>): Boolean =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun retainAll(elements: Collection<Any?>): Boolean =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    fun unionWith(otherSet: IdentitySet) {
        if (otherSet.isEmpty()) return
        // Both arrays are sorted by identity hash code; they are merged from the back
        val allElements: Array<Any?> = this.elements
        val otherElements: Array<Any?> = otherSet.elements
        val inPos: Int = count - 1
        val inOtherPos: Int = otherSet.count - 1
        val totalCount: Int = count + otherSet.count
        var out: Int = totalCount - 1
        val resizeNeeded: Boolean = allElements.size < totalCount
        // If this set's largest hash is below the other set's smallest, the other array can be
        // appended unchanged with no comparisons.
        val appendOptimisation: Boolean =
            count == 0 || System.identityHashCode(allElements[count - 1]) < System.identityHashCode(otherElements[0])

        if (!resizeNeeded && appendOptimisation) {
            otherElements.copyInto(allElements, count, 0, otherSet.count)
            count += otherSet.count
        } else {
            var newAllElements: Array<Any?> = allElements
            if (resizeNeeded) {
                // Twice the larger count always fits both sets. For example, counts 10 and 8 give
                // 20 slots for 18 elements.
                newAllElements = arrayOfNulls<Any?>(if (count > otherSet.count) count * 2 else otherSet.count * 2)
            }
            var thisPos: Int = inPos
            var otherPos: Int = inOtherPos
            // Without a resize, the merge writes into the same array it reads from. out minus
            // thisPos always stays at least otherPos + 1, so no unread element of this set is
            // overwritten.
            merge@ while (thisPos >= 0 || otherPos >= 0) {
                val value: Any? = if (thisPos < 0) {
                    otherElements[otherPos--]
                } else if (otherPos < 0) {
                    allElements[thisPos--]
                } else {
                    val thisElement: Any? = allElements[thisPos]
                    val otherElement: Any? = otherElements[otherPos]
                    val thisIdentityHashCode: Int = System.identityHashCode(thisElement)
                    val otherIdentityHashCode: Int = System.identityHashCode(otherElement)
                    if (thisIdentityHashCode > otherIdentityHashCode) {
                        thisPos--
                        thisElement
                    } else if (thisIdentityHashCode < otherIdentityHashCode) {
                        otherPos--
                        otherElement
                    } else if (thisElement === otherElement) {
                        thisPos--
                        otherPos--
                        thisElement
                    } else {
                        // skip the other element if it is already among the earlier elements with the same hash code
                        var searchInThis: Int = thisPos - 1
                        while (searchInThis >= 0) {
                            val previousThis: Any? = allElements[searchInThis]
                            if (System.identityHashCode(previousThis) != otherIdentityHashCode) {
                                break
                            }
                            if (otherElement === previousThis) {
                                otherPos--
                                continue@merge
                            }
                            searchInThis--
                        }
                        // No earlier element with this hash was the same object, so the other
                        // element is kept as a distinct object.
                        otherPos--
                        otherElement
                    }
                }
                newAllElements[out--] = value
            }
            if (out >= 0) {
                // duplicates left a gap at the front, so the merged elements are moved down
                newAllElements.copyInto(newAllElements, 0, out + 1, totalCount)
            }
            // Each skipped duplicate leaves one slot unused. For example, with a total of 6 and
            // one duplicate, slots 5..1 are written and out ends at 0. The block then moves to
            // 0..4, newCount is 5, and slot 5 is nulled.
            val newCount: Int = totalCount - (out + 1)
            newAllElements.fill(null, newCount, totalCount)
            this.elements = newAllElements
            this.count = newCount
        }
    }

    override fun toString(): String = this.joinToString(
        prefix = "[",
        postfix = "]",
        separator = ", ",
        transform = ToStringFunction,
    )


    /**
     * Returns the matching index, or -(insertion point + 1) when the object is absent, so a miss
     * is always negative. For example, with hashes [3, 7, 7, 9] and an absent object whose hash is
     * 7, the run at 1..2 is scanned, index 3 has hash 9, and the result is -4.
     */
    fun findIndex(element: Any?): Int {
        val statusCode: Int = System.identityHashCode(element)
        var fromIndex: Int = 0
        var toIndex: Int = count - 1

        while (fromIndex <= toIndex) {
            // ushr keeps the midpoint non-negative even if the sum overflows.
            val midIndex: Int = (fromIndex + toIndex) ushr 1
            val midStatusCode: Int = System.identityHashCode(elements[midIndex])
            if (midStatusCode < statusCode) {
                fromIndex = midIndex + 1
            } else if (midStatusCode > statusCode) {
                toIndex = midIndex - 1
            } else {
                if (elements[midIndex] === element) {
                    return midIndex
                }
                // seek before for identity equality with same hash code
                for (i: Int in midIndex - 1 downTo 0) {
                    if (elements[i] === element) {
                        return i
                    } else if (System.identityHashCode(elements[i]) != statusCode) {
                        break
                    }
                }
                // seek after for identity equality with same hash code
                for (i: Int in midIndex + 1..<count) {
                    if (elements[i] === element) {
                        return i
                    } else if (System.identityHashCode(elements[i]) != statusCode) {
                        return -(i + 1)
                    }
                }
                // the end was reached without finding the element
                return -(count + 1)
            }
        }

        return -(fromIndex + 1)
    }
}
