/*
 * Abstract subclass of PlaybackService that adds no members of its own.
 */
package app.service;

import app.playback.PlaybackService;

public abstract class BaseService extends PlaybackService
{
}
