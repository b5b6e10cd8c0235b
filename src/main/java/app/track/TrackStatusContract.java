/*
 * Marker interface that only inherits StateHolder's members, adding none.
 */
package app.track;

import app.locking.StateHolder;

public interface TrackStatusContract extends StateHolder {}
