/*
 * Holds one book record as 29 final fields. The constructor checks sku, bookId, title, runtime,
 * imageUrl and author for null and stores every other value as given, so the others may be null.
 * copy builds a new Book from a parent, choosing for each field, through a bitmask, between the
 * parent's value and an argument or default. equals, hashCode and toString each cover every field
 * in declaration order, with Date2 handling purchaseDate and the two DateTime fields where doubles
 * are involved.
 */
package app.database;

import runtime.KotlinArrays;
import app.playback2.PlayTime;
import dates.Date2;
import hashing.HashUtils;
import hashing.HashUtils;

public final class Book {

    /**
     * Compared with == in equals. In hashCode its high and low 32 bits are folded together with
     * xor. In copy, bit 1 takes it from the parent; otherwise the id argument is used.
     */
    public final long id;

    /**
     * Checked non-null by the constructor. copy has no argument for it, so only bit 2 can supply a
     * value.
     */
    public final String sku;

    /**
     * Checked non-null by the constructor. In copy it comes only from the parent, under bit 4.
     */
    public final String bookId;

    /**
     * Checked non-null by the constructor. In copy it comes only from the parent, under bit 8.
     */
    public final String title;

    /**
     * The constructor accepts null, but copy checks the chosen value, which comes from the parent
     * under bit 16 or else from the argument.
     */
    public final String subtitle;

    /**
     * Checked non-null by the constructor, which lets hashCode call its hashCode directly. In copy
     * it comes only from the parent, under bit 32.
     */
    public final PlayTime runtime;

    /**
     * May be null and then adds 0 to the hash. In copy it comes from the parent under bit 64,
     * otherwise it is null.
     */
    public final String webUrl;

    /**
     * Checked non-null by the constructor. In copy it comes only from the parent, under bit 128.
     */
    public final String imageUrl;

    /**
     * The constructor accepts null, yet copy checks it and can take it only from the parent, under
     * bit 256.
     */
    public final String series;

    /**
     * A nullable Integer that adds 0 to the hash when null. In copy it comes from the parent under
     * bit 512, otherwise from the argument.
     */
    public final Integer numberInSeries;

    /**
     * In copy it comes from the parent under bit 1024, otherwise from the argument, and is checked
     * there.
     */
    public final String provider;

    /**
     * Checked non-null by the constructor. In copy it comes only from the parent, under bit 2048.
     */
    public final String author;

    /**
     * In copy it comes from the parent under bit 4096, otherwise from the argument, and is checked
     * there.
     */
    public final String narrator;

    /**
     * In copy it comes from the parent under bit 8192, otherwise from the argument, and is checked
     * there.
     */
    public final String description;

    /**
     * In copy it comes from the parent under bit 16384, otherwise from the argument, and is
     * checked there.
     */
    public final String category;

    /**
     * In copy it comes from the parent under bit 32768, otherwise it is false. It hashes as 1231
     * or 1237.
     */
    public final boolean hasDrm;

    /**
     * Compared with Date2.equalDoubles, hashed with Date2.hashDouble, and printed through
     * Date2.describeDouble. In copy it comes from the parent under bit 65536, otherwise 0.0.
     */
    public final double purchaseDate;

    /**
     * May be null. In copy it comes from the parent under bit 131072, otherwise from the argument,
     * with no check.
     */
    public final String sampleUrl;

    /**
     * May be null. Hashed from its getUnixMillis value. In copy it comes from the parent under bit
     * 262144, otherwise it is null.
     */
    public final com.soywiz.klock.DateTime releaseDate;

    /**
     * May be null. In copy it comes from the parent under bit 524288, otherwise it is null.
     */
    public final String resumeTrackSystemName;

    /**
     * The constructor accepts null, but copy checks it and can take it only from the parent, under
     * bit 1048576.
     */
    public final PlayTime resumeTrackPosition;

    /**
     * The constructor accepts null, but copy checks it and can take it only from the parent, under
     * bit 2097152.
     */
    public final PlayTime totalDurationToTrackPosition;

    /**
     * May be null. Hashed from its getUnixMillis value. In copy it comes from the parent under bit
     * 4194304, otherwise it is null.
     */
    public final com.soywiz.klock.DateTime resumeDate;

    /**
     * In copy it comes from the parent under bit 8388608, otherwise from the argument, and is
     * checked there.
     */
    public final String abridgement;

    /**
     * In copy it comes from the parent under bit 16777216, otherwise from the argument, and is
     * checked there.
     */
    public final String imprint;

    /**
     * The constructor accepts null, but copy checks it and can take it only from the parent, under
     * bit 33554432.
     */
    public final String userId;

    /**
     * May be null. In copy it comes from the parent under bit 0x4000000, otherwise it is null.
     */
    public final String resumeEbookPosition;

    /**
     * Compared with Float.compare in equals. In copy it comes from the parent under bit 0x8000000,
     * otherwise 0.0f.
     */
    public final float ebookProgress;

    /**
     * In copy it comes from the parent under bit 0x10000000, otherwise it is false. It is the
     * final term of the hash.
     */
    public final boolean isEbook;

    /**
     * Only six parameters are checked, and all six checks run before any field is set. Every other
     * reference is stored as given, including null.
     */
    public Book(
        long id,
        String sku,
        String bookId,
        String title,
        String subtitle,
        PlayTime runtime,
        String webUrl,
        String imageUrl,
        String series,
        Integer numberInSeries,
        String provider,
        String author,
        String narrator,
        String description,
        String category,
        boolean hasDrm,
        double purchaseDate,
        String sampleUrl,
        com.soywiz.klock.DateTime releaseDate,
        String resumeTrackSystemName,
        PlayTime resumeTrackPosition,
        PlayTime totalDurationToTrackPosition,
        com.soywiz.klock.DateTime resumeDate,
        String abridgement,
        String imprint,
        String userId,
        String resumeEbookPosition,
        float ebookProgress,
        boolean isEbook
    ) {
        KotlinArrays.checkNotNullParameter(sku, "sku");
        KotlinArrays.checkNotNullParameter(bookId, "bookId");
        KotlinArrays.checkNotNullParameter(title, "title");
        KotlinArrays.checkNotNullParameter(runtime, "runtime");
        KotlinArrays.checkNotNullParameter(imageUrl, "imageUrl");
        KotlinArrays.checkNotNullParameter(author, "author");
        this.id =
            id;
        this.sku =
            sku;
        this.bookId =
            bookId;
        this.title =
            title;
        this.subtitle =
            subtitle;
        this.runtime =
            runtime;
        this.webUrl = webUrl;
        this.imageUrl =
            imageUrl;
        this.series = series;
        this.numberInSeries = numberInSeries;
        this.provider =
            provider;
        this.author =
            author;
        this.narrator = narrator;
        this.description = description;
        this.category =
            category;
        this.hasDrm = hasDrm;
        this.purchaseDate = purchaseDate;
        this.sampleUrl = sampleUrl;
        this.releaseDate = releaseDate;
        this.resumeTrackSystemName =
            resumeTrackSystemName;
        this.resumeTrackPosition =
            resumeTrackPosition;
        this.totalDurationToTrackPosition =
            totalDurationToTrackPosition;
        this.resumeDate = resumeDate;
        this.abridgement = abridgement;
        this.imprint = imprint;
        this.userId = userId;
        this.resumeEbookPosition =
            resumeEbookPosition;
        this.ebookProgress = ebookProgress;
        this.isEbook = isEbook;
    }

    /**
     * Copies {@code parent}; each set bit of {@code i} takes that field from
     * {@code parent}, a clear bit takes the given argument (or null/zero).
     */
    public static Book copy(
        Book parent,
        long id,
        String subtitle,
        Integer numberInSeries2,
        String provider2,
        String narrator2,
        String desc,
        String category,
        String sampleUrl,
        String abridgement,
        String imprint,
        int i
    ) {
        // Fields with no parameter of their own can come only from the parent: sku, bookId, title,
        // runtime, webUrl, imageUrl, series, author, hasDrm, purchaseDate, releaseDate, the three
        // resumeTrack/totalDuration fields, resumeDate, userId, resumeEbookPosition, ebookProgress
        // and isEbook. When their bit is clear they become null, false or zero.
        String copy_sku, copy_bookId, copy_title,
            copy_series, copy_author,
            copy_webUrl, copy_imageUrl, copy_userId,
            copy_resumeTrackSystemName,
            copy_resumeEbookPosition;
        PlayTime copy_runtime,
            copy_resumeTrackPosition,
            copy_totalDurationToTrackPosition;
        com.soywiz.klock.DateTime copy_releaseDate, copy_resumeDate;
        // Bits follow declaration order, one per field, from 1 for id up to 0x10000000 for
        // isEbook. A mask of 0x1FFFFFFF (536870911) takes every field from parent and ignores all
        // other arguments. A mask of 0x1FFFFFEF clears only bit 16, so the subtitle comes from its
        // argument.
        if ((i & 1) != 0) {
            id = parent.id;
        }
        if ((i & 2) != 0) {
            copy_sku = parent.sku;
        } else {
            copy_sku = null;
        }
        if ((i & 4) != 0) {
            copy_bookId = parent.bookId;
        } else {
            copy_bookId = null;
        }
        if ((i & 8) != 0) {
            copy_title = parent.title;
        } else {
            copy_title = null;
        }
        if ((i & 16) != 0) {
            subtitle =
                parent.subtitle;
        }
        if ((i & 32) != 0) {
            copy_runtime = parent.runtime;
        } else {
            copy_runtime = null;
        }
        if ((i & 64) != 0) {
            copy_webUrl = parent.webUrl;
        } else {
            copy_webUrl = null;
        }
        if ((i & 128) != 0) {
            copy_imageUrl = parent.imageUrl;
        } else {
            copy_imageUrl = null;
        }
        if ((i & 256) != 0) {
            copy_series = parent.series;
        } else {
            copy_series = null;
        }
        if ((i & 512) != 0) {
            numberInSeries2 =
                parent.numberInSeries;
        }
        if ((i & 1024) != 0) {
            provider2 =
                parent.provider;
        }
        if ((i & 2048) != 0) {
            copy_author = parent.author;
        } else {
            copy_author = null;
        }
        if ((i & 4096) != 0) {
            narrator2 =
                parent.narrator;
        }
        if ((i & 8192) != 0) {
            desc =
                parent.description;
        }
        if ((i & 16384) != 0) {
            category =
                parent.category;
        }
        boolean hasDrm;
        if ((i & 32768) != 0) {
            hasDrm = parent.hasDrm;
        } else {
            hasDrm = false;
        }
        double purchaseDate;
        if ((65536 & i) != 0) {
            purchaseDate = parent.purchaseDate;
        } else {
            purchaseDate = 0.0;
        }
        if ((i & 131072) != 0) {
            sampleUrl =
                parent.sampleUrl;
        }
        if ((i & 262144) != 0) {
            copy_releaseDate = parent.releaseDate;
        } else {
            copy_releaseDate = null;
        }
        if ((524288 & i) != 0) {
            copy_resumeTrackSystemName =
                parent.resumeTrackSystemName;
        } else {
            copy_resumeTrackSystemName = null;
        }
        if ((1048576 & i) != 0) {
            copy_resumeTrackPosition =
                parent.resumeTrackPosition;
        } else {
            copy_resumeTrackPosition = null;
        }
        if ((2097152 & i) != 0) {
            copy_totalDurationToTrackPosition =
                parent.totalDurationToTrackPosition;
        } else {
            copy_totalDurationToTrackPosition = null;
        }
        if ((i & 4194304) != 0) {
            copy_resumeDate = parent.resumeDate;
        } else {
            copy_resumeDate = null;
        }
        if ((8388608 & i) != 0) {
            abridgement = parent.abridgement;
        }
        if ((16777216 & i) != 0) {
            imprint = parent.imprint;
        }
        if ((33554432 & i) != 0) {
            copy_userId = parent.userId;
        } else {
            copy_userId = null;
        }
        if ((67108864 & i) != 0) {
            copy_resumeEbookPosition =
                parent.resumeEbookPosition;
        } else {
            copy_resumeEbookPosition = null;
        }
        float ebookProgress;
        if ((i & 0x8000000) != 0) {
            ebookProgress = parent.ebookProgress;
        } else {
            ebookProgress = 0.0f;
        }
        boolean isEbook;
        if ((0x10000000 & i) != 0) {
            isEbook = parent.isEbook;
        } else {
            isEbook = false;
        }

        // These checks run on the chosen values after every bit has been applied and before
        // construction. Ten of the checked fields have no argument, so their bits must be set for
        // them to be non-null: 2, 4, 8, 32, 128, 256, 2048, 1048576, 2097152 and 33554432.
        KotlinArrays.checkNotNullParameter(
            copy_sku, "sku");
        KotlinArrays.checkNotNullParameter(
            copy_bookId, "bookId");
        KotlinArrays.checkNotNullParameter(
            copy_title, "title");
        KotlinArrays.checkNotNullParameter(
            subtitle, "subtitle");
        KotlinArrays.checkNotNullParameter(
            copy_runtime, "runtime");
        KotlinArrays.checkNotNullParameter(
            copy_imageUrl, "imageUrl");
        KotlinArrays.checkNotNullParameter(
            copy_series, "series");
        KotlinArrays.checkNotNullParameter(
            provider2, "provider");
        KotlinArrays.checkNotNullParameter(
            copy_author, "author");
        KotlinArrays.checkNotNullParameter(
            narrator2, "narrator");
        KotlinArrays.checkNotNullParameter(
            desc, "description");
        KotlinArrays.checkNotNullParameter(
            category, "category");
        KotlinArrays.checkNotNullParameter(
            copy_resumeTrackPosition,
            "resumeTrackPosition");
        KotlinArrays.checkNotNullParameter(
            copy_totalDurationToTrackPosition,
            "totalDurationToTrackPosition");
        KotlinArrays.checkNotNullParameter(
            abridgement, "abridgement");
        KotlinArrays.checkNotNullParameter(
            imprint, "imprint");
        KotlinArrays.checkNotNullParameter(
            copy_userId, "userId");
        // Arguments are passed in constructor order, and the constructor checks six of them again.
        return new Book(
            id,
            copy_sku,
            copy_bookId,
            copy_title,
            subtitle,
            copy_runtime,
            copy_webUrl,
            copy_imageUrl,
            copy_series,
            numberInSeries2,
            provider2,
            copy_author,
            narrator2,
            desc,
            category,
            hasDrm,
            purchaseDate,
            sampleUrl,
            copy_releaseDate,
            copy_resumeTrackSystemName,
            copy_resumeTrackPosition,
            copy_totalDurationToTrackPosition,
            copy_resumeDate,
            abridgement,
            imprint,
            copy_userId,
            copy_resumeEbookPosition,
            ebookProgress,
            isEbook
        );
    }

    @Override
    public boolean equals(Object object) {
        // Fields are compared in declaration order, stopping at the first difference. References
        // go through KotlinArrays.areEqual, while id, hasDrm and isEbook use ==.
        if (this == object) {
            return true;
        }
        if (!(object instanceof Book)) {
            return false;
        }
        Book other = (Book) object;
        if (this.id != other.id) {
            return false;
        }
        if (!KotlinArrays.areEqual(sku, other.sku)) {
            return false;
        }
        if (!KotlinArrays.areEqual(bookId, other.bookId)) {
            return false;
        }
        if (!KotlinArrays.areEqual(title, other.title)) {
            return false;
        }
        if (!KotlinArrays.areEqual(subtitle, other.subtitle)) {
            return false;
        }
        if (!KotlinArrays.areEqual(runtime, other.runtime)) {
            return false;
        }
        if (!KotlinArrays.areEqual(webUrl, other.webUrl)) {
            return false;
        }
        if (!KotlinArrays.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!KotlinArrays.areEqual(series, other.series)) {
            return false;
        }
        if (!KotlinArrays.areEqual(numberInSeries, other.numberInSeries)) {
            return false;
        }
        if (!KotlinArrays.areEqual(provider, other.provider)) {
            return false;
        }
        if (!KotlinArrays.areEqual(author, other.author)) {
            return false;
        }
        if (!KotlinArrays.areEqual(narrator, other.narrator)) {
            return false;
        }
        if (!KotlinArrays.areEqual(description, other.description)) {
            return false;
        }
        if (!KotlinArrays.areEqual(category, other.category)) {
            return false;
        }
        if (this.hasDrm != other.hasDrm) {
            return false;
        }
        // Uses Date2.equalDoubles rather than ==, paired with Date2.hashDouble in hashCode.
        if (
            !Date2.equalDoubles(
                purchaseDate, other.purchaseDate)
        ) {
            return false;
        }
        if (!KotlinArrays.areEqual(sampleUrl, other.sampleUrl)) {
            return false;
        }
        if (!KotlinArrays.areEqual(releaseDate, other.releaseDate)) {
            return false;
        }
        if (
            !KotlinArrays.areEqual(
                resumeTrackSystemName, other.resumeTrackSystemName)
        ) {
            return false;
        }
        if (
            !KotlinArrays.areEqual(
                resumeTrackPosition, other.resumeTrackPosition)
        ) {
            return false;
        }
        if (
            !KotlinArrays.areEqual(
                totalDurationToTrackPosition,
                other.totalDurationToTrackPosition)
        ) {
            return false;
        }
        if (!KotlinArrays.areEqual(resumeDate, other.resumeDate)) {
            return false;
        }
        if (!KotlinArrays.areEqual(abridgement, other.abridgement)) {
            return false;
        }
        if (!KotlinArrays.areEqual(imprint, other.imprint)) {
            return false;
        }
        if (!KotlinArrays.areEqual(userId, other.userId)) {
            return false;
        }
        if (
            !KotlinArrays.areEqual(
                resumeEbookPosition, other.resumeEbookPosition)
        ) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.ebookProgress, other.ebookProgress) != 0) {
            return false;
        }
        if (this.isEbook != other.isEbook) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from Long's hash of id times 31. An id of 5 gives 155, and an id of 1L << 32
        // gives 31, because its high word is 1 and its low word 0.
        long id = this.id;
        int partial_0 = HashUtils.combineString(this.sku, ((int) (id ^ (id >>> 32))) * 31, 31);
        partial_0 = HashUtils.combineString(this.bookId, partial_0, 31);
        partial_0 = HashUtils.combineString(this.title, partial_0, 31);
        partial_0 = HashUtils.combineString(this.subtitle, partial_0, 31);

        // runtime is hashed without a null guard; the constructor checks it.
        partial_0 = (this.runtime.hashCode() + partial_0) * 31;
        // Each inline step adds one field's hash to the running value and multiplies by 31. A null
        // field adds 0, so it only contributes the multiply.
        partial_0 =
            (partial_0 + (
                ( this.webUrl == null )
                ? 0 : this.webUrl.hashCode()
            )) * 31;

        partial_0 = HashUtils.combineString(this.imageUrl, partial_0, 31);
        partial_0 = HashUtils.combineString(this.series, partial_0, 31);

        partial_0 =
            (partial_0 + (
                ( this.numberInSeries == null )
                ? 0 : this.numberInSeries.hashCode()
            )) * 31;

        partial_0 = HashUtils.combineString(this.provider, partial_0, 31);
        partial_0 = HashUtils.combineString(this.author, partial_0, 31);
        partial_0 = HashUtils.combineString(this.narrator, partial_0, 31);
        partial_0 = HashUtils.combineString(this.description, partial_0, 31);
        partial_0 = HashUtils.combineString(this.category, partial_0, 31);

        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        partial_0 = (partial_0 + (this.hasDrm ? 1231 : 1237)) * 31;
        partial_0 = (Date2.hashDouble(this.purchaseDate) + partial_0) * 31;

        partial_0 =
            (partial_0 + (
                (this.sampleUrl == null)
                ? 0
                : this.sampleUrl.hashCode()
            )) * 31;
        // DateTimes are hashed through the double from getUnixMillis, so two dates with equal
        // millis contribute the same term.
        partial_0 =
            (partial_0 + (
                (this.releaseDate == null)
                ? 0
                : Date2.hashDouble(
                    this.releaseDate.getUnixMillis())
            )) * 31;
        partial_0 =
            (partial_0 + (
                (this.resumeTrackSystemName == null)
                ? 0
                : this.resumeTrackSystemName.hashCode()
            )) * 31;
        partial_0 = ((this.resumeTrackPosition == null ? 0 : this.resumeTrackPosition.hashCode()) + partial_0) * 31;
        partial_0 = ((this.totalDurationToTrackPosition == null ? 0 : this.totalDurationToTrackPosition.hashCode()) + partial_0) * 31;
        partial_0 =
            (partial_0 + (
                (this.resumeDate == null)
                ? 0
                : Date2.hashDouble(
                    this.resumeDate.getUnixMillis())
            )) * 31;

        partial_0 = HashUtils.combineString(this.abridgement, partial_0, 31);
        partial_0 = HashUtils.combineString(this.imprint, partial_0, 31);
        partial_0 = HashUtils.combineString(this.userId, partial_0, 31);

        partial_0 =
            (partial_0 + (
                (this.resumeEbookPosition == null)
                ? 0
                : this.resumeEbookPosition.hashCode()
            )) * 31;
        // isEbook is added last, without a further multiply by 31.
        return HashUtils.combine(this.ebookProgress, partial_0, 31)
            + (this.isEbook ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // purchaseDate is rendered through Date2.describeDouble. Every other field uses string
        // concatenation, so a null prints as "null".
        String partial_0 =
            Date2.describeDouble(purchaseDate);
        return
            "Book(id=" + id +
            ", sku=" + sku +
            ", bookId=" + bookId +
            ", title=" + title +
            ", subtitle=" + subtitle +
            ", runtime=" + runtime +
            ", webUrl=" + webUrl +
            ", imageUrl=" + imageUrl +
            ", series=" + series +
            ", numberInSeries=" + numberInSeries +
            ", provider=" + provider +
            ", author=" + author +
            ", narrator=" + narrator +
            ", description=" + description +
            ", category=" + category +
            ", hasDrm=" + hasDrm +
            ", purchaseDate=" + partial_0 +
            ", sampleUrl=" + sampleUrl +
            ", releaseDate=" + releaseDate +
            ", resumeTrackSystemName=" +
                resumeTrackSystemName +
            ", resumeTrackPosition=" +
                resumeTrackPosition +
            ", totalDurationToTrackPosition=" +
                totalDurationToTrackPosition +
            ", resumeDate=" + resumeDate +
            ", abridgement=" + abridgement +
            ", imprint=" + imprint +
            ", userId=" + userId +
            ", resumeEbookPosition=" + resumeEbookPosition +
            ", ebookProgress=" + ebookProgress +
            ", isEbook=" + isEbook +
        ")";
    }

}
