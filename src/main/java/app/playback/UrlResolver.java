/*
 * Turns a relative URL into a resolved URL string.
 */
package app.playback;

public interface UrlResolver {

    public String resolveUrl(String relativeUrl);
}
