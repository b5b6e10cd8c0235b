/*
 * Abstract subclass of HostBase that adds no members of its own.
 */
package app.base;

import p6.HostBase;

public abstract class BaseHost extends HostBase
{
}
