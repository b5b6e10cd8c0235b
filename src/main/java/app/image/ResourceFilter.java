/*
 * Filter contract: accepts judges a requested Size, and isEnabled reports whether the filter is
 * on.
 */
package app.image;

import app.size.Size;

public interface ResourceFilter {
    boolean accepts(Size size);

    boolean isEnabled();
}
