/*
 * Shows the elements of a BookApi store as a MutableList. Size, add, insert, remove, clear,
 * indexOf and contains go to the store, while get, lastIndexOf and retainAll read its elements
 * array directly. Before touching the store, get, set and removeAt pass the index to
 * checkElementIndex, and subList passes its bounds to checkRange. Iterators and sublists are built
 * over this view, not over the store.
 */
package util.collections

import app.support.checkElementIndex
import app.support.checkRange

/** A [MutableList] view over a [BookApi]. */
internal class IdentityList internal constructor(store: BookApi) : MutableList<Any?> {
    val store: BookApi = store

    override fun add(index: Int, element: Any?) =
        store.add(index, element)

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean =
        store.addAll(index, elements)

    override fun set(index: Int, element: Any?): Any? {
        checkElementIndex(index, this)
        return store.set(index, element)
    }

    override fun removeAt(index: Int): Any? {
        checkElementIndex(index, this)
        return store.removeAt(index)
    }

    override fun listIterator(): MutableListIterator<Any?> =
        ApiPurchaseRequest(0, this)

    override fun listIterator(index: Int): MutableListIterator<Any?> =
        ApiPurchaseRequest(index, this)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        checkRange(fromIndex, toIndex, this)
        return IdentitySubList(fromIndex, toIndex, this)
    }

    override fun lastIndexOf(element: Any?): Int {
        val store: BookApi = store
        // Scans backward from size - 1 using ==, so the highest matching index wins. An empty
        // store returns -1 without reading the array.
        var index: Int = store.size
        if (index > 0) {
            index--
            val elements: Array<Any?> = store.elements
            do {
                if (element == elements[index]) return index
            } while (--index >= 0)
        }
        return -1
    }

    override fun iterator(): MutableIterator<Any?> =
        ApiPurchaseRequest(0, this)

    override fun get(index: Int): Any? {
        checkElementIndex(index, this)
        return store.elements[index]
    }

    override fun indexOf(element: Any?): Int {
        return store.indexOf(element)
    }

    override fun add(element: Any?): Boolean {
        store.add(element)
        return true
    }

    /**
     * Appends by inserting at the store's current size.
     */
    override fun addAll(elements: Collection<Any?>): Boolean =
        store.addAll(index = store.size, elements = elements)

    override fun clear() {
        store.clear()
    }

    /**
     * Returns true for an empty argument, and stops at the first element the store does not
     * contain.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element: Any? in elements) {
            if (!store.contains(element)) {
                return false
            }
        }
        return true
    }

    override val size: Int
        get() = store.size

    override fun isEmpty(): Boolean =
        store.isEmpty()

    override fun contains(element: Any?): Boolean {
        return store.contains(element)
    }

    override fun remove(element: Any?): Boolean {
        return store.remove(element)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val store: BookApi = store
        val sizeBefore: Int = store.size
        // Walks from the end so that each removeAt shifts only elements already checked. With size
        // 4, removing index 3 and then index 1 leaves the unchecked index 0 where it was.
        var i: Int = sizeBefore - 1
        while (i >= 0) {
            if (!elements.contains(store.elements[i])) store.removeAt(i)
            i--
        }
        return sizeBefore != store.size
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val store: BookApi = store
        // Returns false for an empty argument before doing any work. Otherwise the result is
        // whether the store's size changed.
        if (elements.isEmpty()) return false
        val sizeBefore: Int = store.size
        for (element: Any? in elements) {
            store.remove(element)
        }
        return sizeBefore != store.size
    }
}
