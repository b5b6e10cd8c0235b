package app.model;

import enumsupport.EnumEntryListFactory;
import enumtypes.EnumEntryList;

public enum IdType {
    AUTHOR_ID,
    BOOK_ID,
    CATEGORY_ID;

    /**
     * Built once from values(), so getEntries does not copy the array on each call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryListFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
