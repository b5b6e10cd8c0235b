/*
 * Download result carrying a title and a message, with both compared field by field in equals.
 */
package app.error2;

import text.LocalizableText;
import text.PlainText;
import text.ResourceText;

public final class GenericError
        implements DownloadResult
{
    public final LocalizableText title;
    public final LocalizableText message;

    /**
     * Only a ResourceText title and a PlainText message are accepted here, though the fields are
     * typed more widely as LocalizableText.
     */
    public GenericError(ResourceText title, PlainText message) {
        this.title = title;
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof GenericError))
            return false;

        GenericError genericerror = (GenericError)other;
        LocalizableText otherTitle = genericerror.title;
        return mm.h_2.d(title, otherTitle) && mm.h_2.d(message, genericerror.message);
    }

    public final int hashCode() {
        // Both fields must be non-null to hash. For a title hash of 2 and a message hash of 5, the
        // result is 5 + 2 * 31 = 67.
        return message.hashCode() + title.hashCode() * 31;
    }

    public final String toString() {
        return (new StringBuilder()).append("Generic(title=").append(title).append(", message=").append(message).append(")").toString();
    }
}
