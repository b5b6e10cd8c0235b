package app.codec;

import app.playback.Player;
import player.PlayerBase;

/**
 * A [PlayerBase] that turns values into byte arrays.
 */
public abstract class ByteEncoder extends PlayerBase implements Player {
    /**
     * Encodes the given value into a byte array.
     *
     * @param value the object to encode
     * @return the encoded bytes
     */
    public abstract byte[] encode(Object value);
}
