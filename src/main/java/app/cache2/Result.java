/*
 * Base of outcome types; Success and Error in this package extend it.
 */
package app.cache2;

public abstract class Result {
    public abstract Object getOrNull();

    public abstract Object map(Object fallback);
}
