/*
 * Shared SessionFactory that turns a Database driver into a SessionImpl. A plain session wraps a
 * SchemaCreator. A bounded session instead wraps a RangeProcessor built from the start offset, the
 * range and the TrackMark callbacks.
 */
package app.database2;

import database.Database;
import database.Session;
import database.SessionFactory;
import database.SessionImpl;
import database.TrackMark;
import runtime.KotlinArrays;

public final class StreamFactory implements SessionFactory {
    public static final StreamFactory instance = new StreamFactory();

    @Override
    public final Session createSession(Database driver) {
        // The driver is null-checked before any processor is built from it.
        KotlinArrays.checkNotNullParameter(driver, "driver");

        SchemaCreator schemaCreator = new SchemaCreator(driver, null);
        return new SessionImpl(schemaCreator);
    }

    @Override
    public final Session createBoundedSession(Database driver, long startOffset, long range, TrackMark[] callbacks) {
        KotlinArrays.checkNotNullParameter(driver, "driver");
        KotlinArrays.checkNotNullParameter(callbacks, "callbacks");

        // startOffset and range are passed on unchanged. No sign or bound check happens here, so
        // any long, including zero or a negative value, reaches RangeProcessor.
        RangeProcessor rangeProcessor = new RangeProcessor(startOffset, range, driver, null, callbacks);
        return new SessionImpl(rangeProcessor);
    }
}
