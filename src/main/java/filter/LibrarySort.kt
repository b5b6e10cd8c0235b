package filter

import app.configuration.Plan

/**
 * The library's sort order. The library query takes name.lowercase() ('recent', 'purchase_date',
 * 'title', 'author', 'runtime'); the user's choice is stored by ordinal.
 */
enum class LibrarySort(private val label: String) {
    RECENT("Recent"),
    PURCHASE_DATE("Purchase Date"),
    TITLE("Title"),
    AUTHOR("Author"),
    RUNTIME("Runtime");

    /** The label shown in the sort dialog; on the Unlimited plan books are borrowed, not purchased. */
    fun getLabel(plan: Plan): String =
        if (this == PURCHASE_DATE && plan == Plan.Unlimited) "Borrow Date" else label
}
