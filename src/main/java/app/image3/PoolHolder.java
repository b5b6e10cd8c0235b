/*
 * Exposes one shared IndexedLambda, built with the argument 17, as an interface constant.
 */
package app.image3;

import app.ui.IndexedLambda;

public interface PoolHolder {
    IndexedLambda pool = new IndexedLambda(17);
}
