/*
 * Holds two shared column adapters: a TypedColumnAdapter built with 11 and a
 * DurationMillisConverter.
 */
package time;

import app.database.TypedColumnAdapter;

public abstract class TimeConverters {
    public static final TypedColumnAdapter durationConverter = new TypedColumnAdapter(11);
    public static final DurationMillisConverter millisConverter = new DurationMillisConverter();
}
