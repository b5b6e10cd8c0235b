package app.log;

import app.logformat.EntryFormatter;
import app.playback.ContextComponent;
import app.playback.Player;

import java.util.ArrayList;

/**
 * Prints the entries created within the last 300 ms to the console when started
 */
public abstract class LogPrinter extends ContextComponent implements Player {
    public boolean running;

    @Override
    public final boolean isPlaying() {
        return running;
    }

    @Override
    public final void start() {
        running = true;

        // Without a context, start only sets running and prints nothing.
        if (context != null) {
            long currentTime = System.currentTimeMillis();

            for (final LogEntry entry : (ArrayList<LogEntry>) context.logStore.snapshot()) {
                // Every stored entry must be a BaseLogEntry for this cast. The 300 ms window is
                // measured from the single time taken before the loop.
                if (currentTime - ((BaseLogEntry) entry).timestamp < 300L) {
                    StringBuilder sb = new StringBuilder();
                    EntryFormatter.appendTo(sb, "", entry);
                    System.out.print(sb);
                }
            }
        }
    }

    @Override
    public final void stop() {
        running = false;
    }

}
