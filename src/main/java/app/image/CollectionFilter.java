/*
 * Serves both as a resource filter whose answer is just the enabled flag and as an expander that
 * lists a tree node's children. A null node or null children gives the empty list.
 */
package app.image;

import java.util.Collection;

import app.collections.EmptyList;
import app.graph.Expander;
import app.size.Size;
import app.tree.TreeNode;

public final class CollectionFilter implements ResourceFilter, Expander {
    public boolean enabled;

    public CollectionFilter(boolean enabled) {
        this.enabled = enabled;
    }

    public CollectionFilter() {
    }

    @Override
    public final Iterable expand(Object obj) {
        TreeNode node = (TreeNode) obj;
        if (this.enabled) {
            // Only an enabled filter swaps the node for its resolve() result. For example, if
            // resolve() returns null, expand yields EmptyList even when the original node had
            // children.
            node = node != null ? node.resolve() : null;
        }
        Collection children = node != null ? node.children() : null;
        return children != null ? children : EmptyList.INSTANCE;
    }

    @Override
    public final boolean accepts(Size size) {
        return this.enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
