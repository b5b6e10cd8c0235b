package app.log;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A log entry with a level, a message, an optional source and an optional {@link Throwable}
 */
public abstract class BaseLogEntry implements LogEntry {
    /**
     * One list shared by every entry and never filled here, so childIterator yields nothing and
     * maxLevel returns the entry's own level.
     */
    public static final ArrayList<LogEntry> children = new ArrayList<>(0);
    /**
     * The time and date when this entry was created
     */
    public final long timestamp;

    public final int level;
    public final String message;
    public final Object source;
    public final Throwable throwable;

    public BaseLogEntry(int level, Object source, String message, Throwable throwable) {
        this.level = level;
        this.message = message;
        this.source = source;
        this.throwable = throwable;
        // Set at construction. LogPrinter.start prints an entry only if this is less than 300 ms
        // before start was called.
        timestamp = System.currentTimeMillis();
    }

    /**
     * Returns the highest level of this entry and every entry reachable through childIterator.
     * Each child must be a BaseLogEntry, or the cast throws ClassCastException.
     */
    public final synchronized int maxLevel() {
        int maxDepth = level;
        for (Iterator<LogEntry> i = childIterator(); i.hasNext(); ) {
            BaseLogEntry entry = (BaseLogEntry) i.next();
            final int depth = entry.maxLevel();
            if (depth > maxDepth) {
                maxDepth = depth;
            }
        }
        return maxDepth;
    }

    public final synchronized boolean isSuppressed() {
        return false;
    }

    public final synchronized Iterator<LogEntry> childIterator() {
        return children.iterator();
    }

    /**
     * Only the class, level and message count. Two entries with a different source, throwable or
     * timestamp can still be equal.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        BaseLogEntry other = (BaseLogEntry) obj;
        if (level != other.level) {
            return false;
        }
        if (message == null) {
            return other.message == null;
        } else return message.equals(other.message);
    }

    /**
     * Uses the same fields as equals; keep the two in step. Example: level 1 and a null message
     * give 31 * (31 * 1 + 1) + 0 = 992.
     */
    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + level;
        result = prime * result + (message == null ? 0 : message.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The label comes from maxLevel, not level. A value outside 0 to 2 prints no label, so the
        // text then starts with a space.
        switch (maxLevel()) {
            case 0:
                sb.append("INFO");
                break;
            case 1:
                sb.append("WARN");
                break;
            case 2:
                sb.append("ERROR");
                break;
            default:
                break;
        }

        if (source != null) {
            sb.append(" in ");
            sb.append(source);
            sb.append(" -");
        }
        sb.append(" ");
        sb.append(message);

        if (throwable != null) {
            sb.append(" ");
            sb.append(throwable);
        }
        return sb.toString();
    }
}
