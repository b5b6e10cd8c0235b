/*
 * Immutable holder exposing a single int through the IntSource interface.
 */
package app.holder2;

public final class IntValue implements IntSource {

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

}
