package app.log;

/**
 * A console LogPrinter that starts out stopped
 */
public final class DefaultLogPrinter extends LogPrinter {

    public DefaultLogPrinter() {
        // Stays stopped until start() is called.
        running = false;
    }

}
