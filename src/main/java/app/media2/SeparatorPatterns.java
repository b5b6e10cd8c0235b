/*
 * Builds two shared splitters once, in the static initializer: one matching ':' and one matching
 * '*', each wrapping its CharMatcher in a Dispatcher of kind 22. Each instance also carries a
 * size, an entry list and a cursor that starts at 0.
 */
package app.media2;

import java.util.ArrayList;

public final class SeparatorPatterns {
    public static final app.base.Splitter COLON_SPLITTER;
    public static final app.base.Splitter ASTERISK_SPLITTER;
    public int size;
    public final ArrayList entries = new ArrayList();
    public int cursor = 0;

    static {
        app.base.CharMatcher charMatcher = new app.base.CharMatcher(':');
        COLON_SPLITTER = new app.base.Splitter(new app.dispatch.Dispatcher(22, charMatcher));
        ASTERISK_SPLITTER = new app.base.Splitter(new app.dispatch.Dispatcher(22, new app.base.CharMatcher('*')));
    }
}
