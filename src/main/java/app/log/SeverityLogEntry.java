package app.log;

/**
 * Log entry whose given severity 1, 2 or any other value is stored as level 0, 1 or 2
 */
public final class SeverityLogEntry extends BaseLogEntry {
    public SeverityLogEntry(final int level,
                            final Object source,
                            final String message) {
        // Any severity other than 1 or 2, including 0 and negatives, becomes level 2, which
        // toString prints as ERROR.
        super(level == 2 ? 1 : level == 1 ? 0 : 2,
                source,
                message,
                null);
    }

    public SeverityLogEntry(final int level,
                            final Object source,
                            final String message,
                            final Throwable throwable) {
        super(level == 2 ? 1 : level == 1 ? 0 : 2,
                source,
                message,
                throwable);
    }
}
