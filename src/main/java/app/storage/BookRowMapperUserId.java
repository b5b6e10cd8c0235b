/*
 * Converts an Object array of exactly 29 column values into a Book using j on the shared INSTANCE.
 * j casts each slot by index and sends seventeen of the values, each with a label, to h_2.w. It
 * then builds the Book with the arguments in slot order. In this mapper, every h_2.w label is the
 * same as its variable's name, including "sku" and "userId".
 */
package app.storage;

import app.database.Book;
import app.playback2.PlayTime;
import app.functional.v_2;
import mm.h_2;
import com.soywiz.klock.DateTime;

public final class BookRowMapperUserId implements v_2 {
    /**
     * The single stateless instance that callers share.
     */
    public static final BookRowMapperUserId INSTANCE = new BookRowMapperUserId();

    @Override
    public final Book j(Object[] values) {
        // A wrong element count fails at once with IllegalArgumentException, before any cast can
        // throw ClassCastException.
        if (values.length == 29) {
            // Casting to Number lets slot 0 hold an Integer or a Long; Integer 5 becomes 5L.
            long id = ((Number) values[0]).longValue();
            String sku = (String) values[1];
            String bookId = (String) values[2];
            String title = (String) values[3];
            String subtitle = (String) values[4];
            PlayTime runtime = (PlayTime) values[5];
            String optionalText1 = (String) values[6];
            String imageUrl = (String) values[7];
            String series = (String) values[8];
            // This cast is strictly to Integer, so a Long in slot 9 throws ClassCastException. A
            // null here is accepted.
            Integer optionalNumber = (Integer) values[9];
            String provider = (String) values[10];
            String author = (String) values[11];
            String narrator = (String) values[12];
            String description = (String) values[13];
            String category = (String) values[14];
            // Slots 15 and 28 are unboxed, so a null in either one throws NullPointerException.
            boolean firstFlag = (Boolean) values[15];
            // Slot 16 must be a non-null DateTime; Book gets its Unix milliseconds as a double.
            double doubleValue = ((DateTime) values[16]).getUnixMillis();
            String optionalText2 = (String) values[17];
            DateTime optionalValue1 = (DateTime) values[18];
            String optionalText3 = (String) values[19];
            PlayTime resumeTrackPosition = (PlayTime) values[20];
            PlayTime totalDurationToTrackPosition = (PlayTime) values[21];
            DateTime optionalValue2 = (DateTime) values[22];
            String abridgement = (String) values[23];
            String imprint = (String) values[24];
            String userId = (String) values[25];
            String optionalText4 = (String) values[26];
            // Slot 27 goes through Number; for example, a Double 0.5 becomes 0.5f.
            float floatValue = ((Number) values[27]).floatValue();
            boolean secondFlag = (Boolean) values[28];
            h_2.w(sku, "sku");
            h_2.w(bookId, "bookId");
            h_2.w(title, "title");
            h_2.w(subtitle, "subtitle");
            h_2.w(runtime, "runtime");
            h_2.w(imageUrl, "imageUrl");
            h_2.w(series, "series");
            h_2.w(provider, "provider");
            h_2.w(author, "author");
            h_2.w(narrator, "narrator");
            h_2.w(description, "description");
            h_2.w(category, "category");
            h_2.w(resumeTrackPosition, "resumeTrackPosition");
            h_2.w(totalDurationToTrackPosition, "totalDurationToTrackPosition");
            h_2.w(abridgement, "abridgement");
            h_2.w(imprint, "imprint");
            // This label is "userId", matching the variable name.
            h_2.w(userId, "userId");
            // The constructor receives the values in the same order as slots 0 through 28.
            return new Book(id, sku, bookId, title, subtitle, runtime, optionalText1, imageUrl, series, optionalNumber, provider, author, narrator, description, category, firstFlag, doubleValue, optionalText2, optionalValue1, optionalText3, resumeTrackPosition, totalDurationToTrackPosition, optionalValue2, abridgement, imprint, userId, optionalText4, floatValue, secondFlag);
        }
        throw new IllegalArgumentException("Expected 29 arguments");
    }
}
