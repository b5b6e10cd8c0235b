/*
 * Builds FilePath chains from '/'-separated text and exposes the path serializer.
 */
package app.download;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import text.TextOps;

public final class FilePathCompanion {
    /**
     * Builds a [FilePath] from a '/'-separated string, the first part being the root segment.
     */
    public static FilePath parse(String value) {
        // For "root/a/b" the parts are root, a and b. root becomes a parentless path; a and b are
        // then resolved under it in turn, so the result is b with parent a.
        List nonEmpty = TextOps.split(value, new char[]{'/'});
        Iterable subList = CollectionsKt.drop(nonEmpty, 1);
        FilePath current = new FilePath((String) CollectionsKt.first(nonEmpty));
        Iterator it = subList.iterator();
        while (it.hasNext()) {
            String segment = (String) it.next();
            // Each resolve builds a new FilePath, whose constructor rejects a blank segment or one
            // containing '/'.
            current = current.resolve(segment);
        }
        return current;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return FilePathSerializer.INSTANCE;
    }
}
