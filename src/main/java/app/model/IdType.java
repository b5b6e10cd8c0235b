/*
 * Three identifier kinds, with a static EnumEntries list built once from values().
 */
package app.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum IdType {
    AUTHOR_ID,
    BOOK_ID,
    CATEGORY_ID;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
