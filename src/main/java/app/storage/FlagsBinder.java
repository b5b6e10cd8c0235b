package app.storage;

import app.exec.j_2;
import kotlin.jvm.functions.Function1;
import mm.h_2;
import kotlin.Unit;

/**
 * Passes five captured values to the executed statement at fixed positions 0 to 4.
 */
public final class FlagsBinder implements Function1 {
    public final boolean isAscending;
    public final boolean isDownloadedOnly;
    public final boolean hasBookmarks;
    public final boolean isRecent;
    public final String libraryId;

    public FlagsBinder(String libraryId, boolean isAscending, boolean isDownloadedOnly, boolean hasBookmarks, boolean isRecent) {
        this.isAscending = isAscending;
        this.isDownloadedOnly = isDownloadedOnly;
        this.hasBookmarks = hasBookmarks;
        this.isRecent = isRecent;
        this.libraryId = libraryId;
    }

    @Override
    public final Object invoke(Object obj) {
        j_2 execute = (j_2) obj;
        h_2.w(execute, "$this$execute");
        // The position decides which value goes where. Reordering these calls swaps the values
        // without any error.
        execute.h(0, this.isAscending);
        execute.h(1, this.isDownloadedOnly);
        execute.h(2, this.hasBookmarks);
        execute.h(3, this.isRecent);
        // libraryId goes last, at position 4, after the four flags.
        execute.b(4, this.libraryId);
        return kotlin.Unit.INSTANCE;
    }
}
