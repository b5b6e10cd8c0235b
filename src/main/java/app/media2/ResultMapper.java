/*
 * Casts each input to Track and returns that same object, so a null passes through and a non-Track
 * input fails with ClassCastException.
 */
package app.media2;

import app.base.Function;

public final class ResultMapper implements Function {
    public final Context context;

    public ResultMapper(Context context) {
        this.context = context;
    }

    @Override // app.base.Function
    public final Object apply(Object obj) {
        Track track = (Track) obj;
        return track;
    }
}
