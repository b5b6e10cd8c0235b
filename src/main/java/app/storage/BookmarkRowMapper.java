/*
 * Turns one cursor row into a 29-element argument array and hands it to an ArgsInvokable, whose
 * result is the mapped row. Slot k of the array always holds column k. Most columns are copied as
 * read, while eight (slots 5, 9, 16, 18, 20, 21, 22, 27) pass through DatabaseHandle objects taken
 * from the BookDao owner's columns. The index fixed at construction only selects a switch branch.
 */
package app.storage;

import app.exec.a_2;
import app.data.query.DatabaseHandle;
import app.functional.ArgsInvokable;
import app.functional.UnaryFunction;
import convert.Converters;
import com.soywiz.klock.DateTime;
import runtime.KotlinArrays;

/**
 * All three fields are final and set once, so one instance can map any number of rows without
 * carrying state from one call to the next.
 */
public final class BookmarkRowMapper implements UnaryFunction {
    /**
     * Any int works here: 0 to 3 have their own branch, and every other value, negatives included,
     * takes default, which reads the row the same way.
     */
    public final int index;
    /**
     * Receives the finished array as its whole argument list, and whatever it returns is returned
     * unchanged from invoke.
     */
    public final ArgsInvokable mapper;
    /**
     * Its columns field is dereferenced on every invoke rather than cached, so the handles used
     * are the ones present at the moment a row is mapped.
     */
    public final BookDao owner;

    /**
     * The parameter order (mapper, owner, index) differs from the field order, so callers pass the
     * branch index last.
     */
    public BookmarkRowMapper(ArgsInvokable mapper, BookDao owner, int index) {
        this.index = index;
        this.mapper = mapper;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        ArgsInvokable mapper = this.mapper;
        // Declared outside the switch so each branch can assign it; every branch still allocates
        // its own new array, so no array is ever shared between rows.
        Object[] values;


        // Used only for slot 18; each branch assigns it on both the null and the non-null path
        // before storing it, so it is always set before use.
        DateTime parsedDate;

        // Copied to a local once; a change to the set of valid indexes only touches the case
        // labels, because default already covers every unlisted value.
        int i = this.index;
        BookDao owner = this.owner;

        // Every index maps the same 29-column row.
        switch (i) {
            // Index 0 branch; the notes across the five branches describe one row layout that all
            // of them share line for line.
            case 0: {
                // A non-a_2 argument fails this cast with ClassCastException before any column is
                // read. A null passes the cast and reaches the parameter check next.
                a_2 cursor = (a_2) object;
                KotlinArrays.checkNotNullParameter(cursor, "cursor");
                // Exactly 29 slots for columns 0 to 28; adding a column means growing this size
                // and adding the read in all five branches.
                values = new Object[29];
                // Column 0 is read into a Long and passed to checkNotNull before storing; slots 0
                // to 4 hold the row's values unconverted.
                Long id = cursor.c(0);
                KotlinArrays.checkNotNull(id);
                values[0] = id;
                String systemName = cursor.d(1);
                KotlinArrays.checkNotNull(systemName);
                values[1] = systemName;
                String productId = cursor.d(2);
                KotlinArrays.checkNotNull(productId);
                values[2] = productId;
                String bookSystemName = cursor.d(3);
                KotlinArrays.checkNotNull(bookSystemName);
                values[3] = bookSystemName;
                String authorSeoName = cursor.d(4);
                KotlinArrays.checkNotNull(authorSeoName);
                values[4] = authorSeoName;
                // First converted slot: the cursor, the column index 5 and the handle in
                // owner.columns.a go to Converters.readNullable, and its result is stored as is,
                // null included.
                Object typeHandler = owner.columns.a;
                Object audio = Converters.readNullable(cursor, 5, (DatabaseHandle) typeHandler);
                values[5] = audio;
                // No checkNotNull on column 6, so a null read is stored as null in slot 6.
                String narratorName = cursor.d(6);
                values[6] = narratorName;
                String duration = cursor.d(7);
                KotlinArrays.checkNotNull(duration);
                values[7] = duration;
                String status = cursor.d(8);
                KotlinArrays.checkNotNull(status);
                values[8] = status;
                // Column 9 is optional; only a non-null value is widened to long and handed to the
                // handle in owner.columns.b.
                Number position = cursor.c(9);
                Integer position2 = null;
                if (position != null) {
                    long positionValue = position.longValue();
                    Object value = ((DatabaseHandle) owner.columns.b).get(positionValue);
                    position2 = ((Number) value).intValue();
                }
                values[9] = position2;
                String durationSecond = cursor.d(10);
                KotlinArrays.checkNotNull(durationSecond);
                values[10] = durationSecond;
                String authorName = cursor.d(11);
                KotlinArrays.checkNotNull(authorName);
                values[11] = authorName;
                String authorImage = cursor.d(12);
                KotlinArrays.checkNotNull(authorImage);
                values[12] = authorImage;
                String status2 = cursor.d(13);
                KotlinArrays.checkNotNull(status2);
                values[13] = status2;
                String seoName = cursor.d(14);
                KotlinArrays.checkNotNull(seoName);
                values[14] = seoName;
                // Column 15 is read into a Boolean and checked like the text columns; column 28 at
                // the end is read the same way.
                Boolean fulfilled = cursor.a(15);
                KotlinArrays.checkNotNull(fulfilled);
                values[15] = fulfilled;

                String mainTag = cursor.d(16);
                KotlinArrays.checkNotNull(mainTag);
                DatabaseHandle bookserDao2 = (DatabaseHandle) owner.columns.c;
                Object tag = bookserDao2.get(mainTag);
                values[16] = tag;

                String decodeTag = cursor.d(17);
                values[17] = decodeTag;
                String getDescription2 = cursor.d(18);
                if (getDescription2 != null) {
                    // The handle's result is cast to DateTime, so a handle returning any other
                    // type fails here with ClassCastException.
                    parsedDate = dates.Date2.box(((DateTime)((DatabaseHandle)owner.columns.d).get(getDescription2)).getUnixMillis());
                } else {
                    parsedDate = null;
                }
                values[18] = parsedDate;
                String fastFrom = cursor.d(19);
                values[19] = fastFrom;

                Object convertors = owner.columns.e;

                values[20] = Converters.readNullable(cursor, 20, (DatabaseHandle) convertors);
                values[21] = Converters.readNullable(cursor, 21, (DatabaseHandle) owner.columns.f);
                String nextChapterId = cursor.d(22);
                if (nextChapterId != null) {
                    DateTime converted = dates.Date2.box(((DateTime) ((DatabaseHandle) owner.columns.g).get(nextChapterId)).getUnixMillis());
                    values[22] = converted;
                } else {
                    values[22] = null;
                }
                String rating = cursor.d(23);
                KotlinArrays.checkNotNull(rating);
                values[23] = rating;
                String genreId = cursor.d(24);
                KotlinArrays.checkNotNull(genreId);
                values[24] = genreId;
                String uuid = cursor.d(25);
                KotlinArrays.checkNotNull(uuid);
                values[25] = uuid;
                String trackString = cursor.d(26);
                values[26] = trackString;
                DatabaseHandle bookerDao = (DatabaseHandle) owner.columns.h;
                Object trackReels = cursor.b(27);
                KotlinArrays.checkNotNull(trackReels);
                Object trackReel = bookerDao.get(trackReels);
                values[27] = trackReel;

                Boolean resultTrack = cursor.a(28);
                KotlinArrays.checkNotNull(resultTrack);
                values[28] = resultTrack;

                // The mapper runs only after all 29 columns are read; an exception at any column
                // ends the call with nothing returned.
                return mapper.invokeArgs(values);
            }
            // Index 1 branch, identical to index 0; a change to the column layout has to be made
            // in all five branches together.
            case 1: {
                a_2 cursor = (a_2) object;
                KotlinArrays.checkNotNullParameter(cursor, "cursor");
                values = new Object[29];
                Long id = cursor.c(0);
                KotlinArrays.checkNotNull(id);
                values[0] = id;
                String systemName = cursor.d(1);
                KotlinArrays.checkNotNull(systemName);
                values[1] = systemName;
                String productId = cursor.d(2);
                KotlinArrays.checkNotNull(productId);
                values[2] = productId;
                String bookSystemName = cursor.d(3);
                KotlinArrays.checkNotNull(bookSystemName);
                values[3] = bookSystemName;
                String authorSeoName = cursor.d(4);
                KotlinArrays.checkNotNull(authorSeoName);
                values[4] = authorSeoName;
                Object typeHandler = owner.columns.a;
                Object audio = Converters.readNullable(cursor, 5, (DatabaseHandle) typeHandler);
                values[5] = audio;
                String narratorName = cursor.d(6);
                values[6] = narratorName;
                String duration = cursor.d(7);
                KotlinArrays.checkNotNull(duration);
                values[7] = duration;
                String status = cursor.d(8);
                KotlinArrays.checkNotNull(status);
                values[8] = status;
                Number position = cursor.c(9);
                // Starts as null and stays null when column 9 is null, so slot 9 holds either null
                // or an Integer.
                Integer position2 = null;
                if (position != null) {
                    long positionValue = position.longValue();
                    Object value = ((DatabaseHandle) owner.columns.b).get(positionValue);
                    // The handle's result is cast to Number and narrowed with intValue. For a Long
                    // beyond int range only the low 32 bits are kept, so 4294967297 becomes 1.
                    position2 = ((Number) value).intValue();
                }
                values[9] = position2;
                // Columns 10 to 14 are required text values copied into the matching slots without
                // conversion.
                String durationSecond = cursor.d(10);
                KotlinArrays.checkNotNull(durationSecond);
                values[10] = durationSecond;
                String authorName = cursor.d(11);
                KotlinArrays.checkNotNull(authorName);
                values[11] = authorName;
                String authorImage = cursor.d(12);
                KotlinArrays.checkNotNull(authorImage);
                values[12] = authorImage;
                String status2 = cursor.d(13);
                KotlinArrays.checkNotNull(status2);
                values[13] = status2;
                String seoName = cursor.d(14);
                KotlinArrays.checkNotNull(seoName);
                values[14] = seoName;
                Boolean fulfilled = cursor.a(15);
                KotlinArrays.checkNotNull(fulfilled);
                values[15] = fulfilled;

                // Column 16 is checked before conversion; its text goes to the handle in
                // owner.columns.c, and the handle's result, not the text, is stored in slot 16.
                String mainTag = cursor.d(16);
                KotlinArrays.checkNotNull(mainTag);
                DatabaseHandle bookserDao2 = (DatabaseHandle) owner.columns.c;
                Object tag = bookserDao2.get(mainTag);
                values[16] = tag;

                String decodeTag = cursor.d(17);
                values[17] = decodeTag;
                String getDescription2 = cursor.d(18);
                if (getDescription2 != null) {
                    parsedDate = dates.Date2.box(((DateTime)((DatabaseHandle)owner.columns.d).get(getDescription2)).getUnixMillis());
                } else {
                    parsedDate = null;
                }
                values[18] = parsedDate;
                String fastFrom = cursor.d(19);
                values[19] = fastFrom;

                Object convertors = owner.columns.e;

                values[20] = Converters.readNullable(cursor, 20, (DatabaseHandle) convertors);
                values[21] = Converters.readNullable(cursor, 21, (DatabaseHandle) owner.columns.f);
                String nextChapterId = cursor.d(22);
                if (nextChapterId != null) {
                    DateTime converted = dates.Date2.box(((DateTime) ((DatabaseHandle) owner.columns.g).get(nextChapterId)).getUnixMillis());
                    values[22] = converted;
                } else {
                    values[22] = null;
                }
                String rating = cursor.d(23);
                KotlinArrays.checkNotNull(rating);
                values[23] = rating;
                String genreId = cursor.d(24);
                KotlinArrays.checkNotNull(genreId);
                values[24] = genreId;
                String uuid = cursor.d(25);
                KotlinArrays.checkNotNull(uuid);
                values[25] = uuid;
                String trackString = cursor.d(26);
                values[26] = trackString;
                DatabaseHandle bookerDao = (DatabaseHandle) owner.columns.h;
                Object trackReels = cursor.b(27);
                KotlinArrays.checkNotNull(trackReels);
                Object trackReel = bookerDao.get(trackReels);
                values[27] = trackReel;

                // Last column of the row; slot 28 completes the array before the mapper call.
                Boolean resultTrack = cursor.a(28);
                KotlinArrays.checkNotNull(resultTrack);
                values[28] = resultTrack;

                return mapper.invokeArgs(values);
            }
            // Index 2 branch; the same reads in the same column order.
            case 2: {
                a_2 cursor = (a_2) object;
                KotlinArrays.checkNotNullParameter(cursor, "cursor");
                values = new Object[29];
                Long id = cursor.c(0);
                KotlinArrays.checkNotNull(id);
                values[0] = id;
                String systemName = cursor.d(1);
                KotlinArrays.checkNotNull(systemName);
                values[1] = systemName;
                String productId = cursor.d(2);
                KotlinArrays.checkNotNull(productId);
                values[2] = productId;
                String bookSystemName = cursor.d(3);
                KotlinArrays.checkNotNull(bookSystemName);
                values[3] = bookSystemName;
                String authorSeoName = cursor.d(4);
                KotlinArrays.checkNotNull(authorSeoName);
                values[4] = authorSeoName;
                Object typeHandler = owner.columns.a;
                Object audio = Converters.readNullable(cursor, 5, (DatabaseHandle) typeHandler);
                values[5] = audio;
                String narratorName = cursor.d(6);
                values[6] = narratorName;
                String duration = cursor.d(7);
                KotlinArrays.checkNotNull(duration);
                values[7] = duration;
                String status = cursor.d(8);
                KotlinArrays.checkNotNull(status);
                values[8] = status;
                Number position = cursor.c(9);
                Integer position2 = null;
                if (position != null) {
                    long positionValue = position.longValue();
                    Object value = ((DatabaseHandle) owner.columns.b).get(positionValue);
                    position2 = ((Number) value).intValue();
                }
                values[9] = position2;
                String durationSecond = cursor.d(10);
                KotlinArrays.checkNotNull(durationSecond);
                values[10] = durationSecond;
                String authorName = cursor.d(11);
                KotlinArrays.checkNotNull(authorName);
                values[11] = authorName;
                String authorImage = cursor.d(12);
                KotlinArrays.checkNotNull(authorImage);
                values[12] = authorImage;
                String status2 = cursor.d(13);
                KotlinArrays.checkNotNull(status2);
                values[13] = status2;
                String seoName = cursor.d(14);
                KotlinArrays.checkNotNull(seoName);
                values[14] = seoName;
                Boolean fulfilled = cursor.a(15);
                KotlinArrays.checkNotNull(fulfilled);
                values[15] = fulfilled;

                String mainTag = cursor.d(16);
                KotlinArrays.checkNotNull(mainTag);
                DatabaseHandle bookserDao2 = (DatabaseHandle) owner.columns.c;
                Object tag = bookserDao2.get(mainTag);
                values[16] = tag;

                // Column 17 is optional text kept as read, unlike column 16 beside it, which is
                // converted.
                String decodeTag = cursor.d(17);
                values[17] = decodeTag;
                // Column 18 is converted only when present. The text goes to owner.columns.d, the
                // DateTime result is reduced to Unix milliseconds and wrapped again by
                // dates.Date2.box. A null column stores null without calling the handle.
                String getDescription2 = cursor.d(18);
                if (getDescription2 != null) {
                    parsedDate = dates.Date2.box(((DateTime)((DatabaseHandle)owner.columns.d).get(getDescription2)).getUnixMillis());
                } else {
                    parsedDate = null;
                }
                values[18] = parsedDate;
                // Column 19 is optional text stored as read.
                String fastFrom = cursor.d(19);
                values[19] = fastFrom;

                // Column 20 and column 21 take the same nullable path as column 5, using
                // owner.columns.e and owner.columns.f.
                Object convertors = owner.columns.e;

                values[20] = Converters.readNullable(cursor, 20, (DatabaseHandle) convertors);
                values[21] = Converters.readNullable(cursor, 21, (DatabaseHandle) owner.columns.f);
                // Column 22 repeats the column 18 date conversion with the handle in
                // owner.columns.g, writing into slot 22 directly rather than through parsedDate.
                String nextChapterId = cursor.d(22);
                if (nextChapterId != null) {
                    DateTime converted = dates.Date2.box(((DateTime) ((DatabaseHandle) owner.columns.g).get(nextChapterId)).getUnixMillis());
                    values[22] = converted;
                } else {
                    values[22] = null;
                }
                String rating = cursor.d(23);
                KotlinArrays.checkNotNull(rating);
                values[23] = rating;
                String genreId = cursor.d(24);
                KotlinArrays.checkNotNull(genreId);
                values[24] = genreId;
                String uuid = cursor.d(25);
                KotlinArrays.checkNotNull(uuid);
                values[25] = uuid;
                String trackString = cursor.d(26);
                values[26] = trackString;
                DatabaseHandle bookerDao = (DatabaseHandle) owner.columns.h;
                Object trackReels = cursor.b(27);
                KotlinArrays.checkNotNull(trackReels);
                Object trackReel = bookerDao.get(trackReels);
                values[27] = trackReel;

                Boolean resultTrack = cursor.a(28);
                KotlinArrays.checkNotNull(resultTrack);
                values[28] = resultTrack;

                return mapper.invokeArgs(values);
            }
            // Index 3 branch; same reads, same checks, same order.
            case 3: {
                a_2 cursor = (a_2) object;
                KotlinArrays.checkNotNullParameter(cursor, "cursor");
                values = new Object[29];
                Long id = cursor.c(0);
                KotlinArrays.checkNotNull(id);
                values[0] = id;
                String systemName = cursor.d(1);
                KotlinArrays.checkNotNull(systemName);
                values[1] = systemName;
                String productId = cursor.d(2);
                KotlinArrays.checkNotNull(productId);
                values[2] = productId;
                String bookSystemName = cursor.d(3);
                KotlinArrays.checkNotNull(bookSystemName);
                values[3] = bookSystemName;
                String authorSeoName = cursor.d(4);
                KotlinArrays.checkNotNull(authorSeoName);
                values[4] = authorSeoName;
                Object typeHandler = owner.columns.a;
                Object audio = Converters.readNullable(cursor, 5, (DatabaseHandle) typeHandler);
                values[5] = audio;
                String narratorName = cursor.d(6);
                values[6] = narratorName;
                String duration = cursor.d(7);
                KotlinArrays.checkNotNull(duration);
                values[7] = duration;
                String status = cursor.d(8);
                KotlinArrays.checkNotNull(status);
                values[8] = status;
                Number position = cursor.c(9);
                Integer position2 = null;
                if (position != null) {
                    long positionValue = position.longValue();
                    Object value = ((DatabaseHandle) owner.columns.b).get(positionValue);
                    position2 = ((Number) value).intValue();
                }
                values[9] = position2;
                String durationSecond = cursor.d(10);
                KotlinArrays.checkNotNull(durationSecond);
                values[10] = durationSecond;
                String authorName = cursor.d(11);
                KotlinArrays.checkNotNull(authorName);
                values[11] = authorName;
                String authorImage = cursor.d(12);
                KotlinArrays.checkNotNull(authorImage);
                values[12] = authorImage;
                String status2 = cursor.d(13);
                KotlinArrays.checkNotNull(status2);
                values[13] = status2;
                String seoName = cursor.d(14);
                KotlinArrays.checkNotNull(seoName);
                values[14] = seoName;
                Boolean fulfilled = cursor.a(15);
                KotlinArrays.checkNotNull(fulfilled);
                values[15] = fulfilled;

                String mainTag = cursor.d(16);
                KotlinArrays.checkNotNull(mainTag);
                DatabaseHandle bookserDao2 = (DatabaseHandle) owner.columns.c;
                Object tag = bookserDao2.get(mainTag);
                values[16] = tag;

                String decodeTag = cursor.d(17);
                values[17] = decodeTag;
                String getDescription2 = cursor.d(18);
                if (getDescription2 != null) {
                    parsedDate = dates.Date2.box(((DateTime)((DatabaseHandle)owner.columns.d).get(getDescription2)).getUnixMillis());
                } else {
                    parsedDate = null;
                }
                values[18] = parsedDate;
                String fastFrom = cursor.d(19);
                values[19] = fastFrom;

                Object convertors = owner.columns.e;

                values[20] = Converters.readNullable(cursor, 20, (DatabaseHandle) convertors);
                values[21] = Converters.readNullable(cursor, 21, (DatabaseHandle) owner.columns.f);
                String nextChapterId = cursor.d(22);
                if (nextChapterId != null) {
                    DateTime converted = dates.Date2.box(((DateTime) ((DatabaseHandle) owner.columns.g).get(nextChapterId)).getUnixMillis());
                    values[22] = converted;
                } else {
                    values[22] = null;
                }
                // Columns 23 to 25 are required text; column 26 after them is optional and may be
                // stored as null.
                String rating = cursor.d(23);
                KotlinArrays.checkNotNull(rating);
                values[23] = rating;
                String genreId = cursor.d(24);
                KotlinArrays.checkNotNull(genreId);
                values[24] = genreId;
                String uuid = cursor.d(25);
                KotlinArrays.checkNotNull(uuid);
                values[25] = uuid;
                String trackString = cursor.d(26);
                values[26] = trackString;
                // The slot 27 converter comes from owner.columns.h; it receives the raw column
                // value, which is read into a plain Object rather than typed text.
                DatabaseHandle bookerDao = (DatabaseHandle) owner.columns.h;
                // The only column read into an Object; it is checked before conversion, so the
                // handle only ever receives a non-null value.
                Object trackReels = cursor.b(27);
                KotlinArrays.checkNotNull(trackReels);
                Object trackReel = bookerDao.get(trackReels);
                values[27] = trackReel;

                Boolean resultTrack = cursor.a(28);
                KotlinArrays.checkNotNull(resultTrack);
                values[28] = resultTrack;

                return mapper.invokeArgs(values);
            }
            // Taken for every index other than 0 to 3; its reads and conversions match the
            // numbered branches exactly.
            default:
                a_2 cursor = (a_2) object;
                KotlinArrays.checkNotNullParameter(cursor, "cursor");
                // Same fixed size as the other branches; a different size here would misalign the
                // mapper's arguments for those indexes only.
                values = new Object[29];
                Long id = cursor.c(0);
                KotlinArrays.checkNotNull(id);
                values[0] = id;
                String systemName = cursor.d(1);
                KotlinArrays.checkNotNull(systemName);
                values[1] = systemName;
                String productId = cursor.d(2);
                KotlinArrays.checkNotNull(productId);
                values[2] = productId;
                String bookSystemName = cursor.d(3);
                KotlinArrays.checkNotNull(bookSystemName);
                values[3] = bookSystemName;
                String authorSeoName = cursor.d(4);
                KotlinArrays.checkNotNull(authorSeoName);
                values[4] = authorSeoName;
                Object typeHandler = owner.columns.a;
                Object audio = Converters.readNullable(cursor, 5, (DatabaseHandle) typeHandler);
                values[5] = audio;
                String narratorName = cursor.d(6);
                values[6] = narratorName;
                String duration = cursor.d(7);
                KotlinArrays.checkNotNull(duration);
                values[7] = duration;
                String status = cursor.d(8);
                KotlinArrays.checkNotNull(status);
                values[8] = status;
                // Read into a Number so the optional column 9 can be tested for null before any
                // conversion.
                Number position = cursor.c(9);
                Integer position2 = null;
                if (position != null) {
                    long positionValue = position.longValue();
                    Object value = ((DatabaseHandle) owner.columns.b).get(positionValue);
                    position2 = ((Number) value).intValue();
                }
                values[9] = position2;
                String durationSecond = cursor.d(10);
                KotlinArrays.checkNotNull(durationSecond);
                values[10] = durationSecond;
                String authorName = cursor.d(11);
                KotlinArrays.checkNotNull(authorName);
                values[11] = authorName;
                String authorImage = cursor.d(12);
                KotlinArrays.checkNotNull(authorImage);
                values[12] = authorImage;
                String status2 = cursor.d(13);
                KotlinArrays.checkNotNull(status2);
                values[13] = status2;
                String seoName = cursor.d(14);
                KotlinArrays.checkNotNull(seoName);
                values[14] = seoName;
                Boolean fulfilled = cursor.a(15);
                KotlinArrays.checkNotNull(fulfilled);
                values[15] = fulfilled;

                String mainTag = cursor.d(16);
                KotlinArrays.checkNotNull(mainTag);
                DatabaseHandle bookserDao2 = (DatabaseHandle) owner.columns.c;
                Object tag = bookserDao2.get(mainTag);
                values[16] = tag;

                String decodeTag = cursor.d(17);
                values[17] = decodeTag;
                // Both date columns, 18 and 22, follow this null test; only present values reach
                // their handles.
                String getDescription2 = cursor.d(18);
                if (getDescription2 != null) {
                    parsedDate = dates.Date2.box(((DateTime)((DatabaseHandle)owner.columns.d).get(getDescription2)).getUnixMillis());
                } else {
                    parsedDate = null;
                }
                values[18] = parsedDate;
                String fastFrom = cursor.d(19);
                values[19] = fastFrom;

                Object convertors = owner.columns.e;

                values[20] = Converters.readNullable(cursor, 20, (DatabaseHandle) convertors);
                values[21] = Converters.readNullable(cursor, 21, (DatabaseHandle) owner.columns.f);
                String nextChapterId = cursor.d(22);
                if (nextChapterId != null) {
                    DateTime converted = dates.Date2.box(((DateTime) ((DatabaseHandle) owner.columns.g).get(nextChapterId)).getUnixMillis());
                    values[22] = converted;
                } else {
                    values[22] = null;
                }
                String rating = cursor.d(23);
                KotlinArrays.checkNotNull(rating);
                values[23] = rating;
                String genreId = cursor.d(24);
                KotlinArrays.checkNotNull(genreId);
                values[24] = genreId;
                String uuid = cursor.d(25);
                KotlinArrays.checkNotNull(uuid);
                values[25] = uuid;
                String trackString = cursor.d(26);
                values[26] = trackString;
                // Slot 27 is the last converted value in the row; slot 28 after it is copied as
                // read.
                DatabaseHandle bookerDao = (DatabaseHandle) owner.columns.h;
                Object trackReels = cursor.b(27);
                KotlinArrays.checkNotNull(trackReels);
                Object trackReel = bookerDao.get(trackReels);
                values[27] = trackReel;

                Boolean resultTrack = cursor.a(28);
                KotlinArrays.checkNotNull(resultTrack);
                values[28] = resultTrack;

                // The array is passed in slot order, so column k becomes the mapper's k-th
                // argument.
                return mapper.invokeArgs(values);
        }

    }
}
