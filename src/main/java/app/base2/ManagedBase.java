/*
 * Abstract subclass of CoreBase that adds no members of its own.
 */
package app.base2;

import core.CoreBase;

public abstract class ManagedBase extends CoreBase {
}
