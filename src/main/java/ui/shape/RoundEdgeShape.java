/*
 * Single shared round edge shape, reached through INSTANCE; it adds no members.
 */
package ui.shape;

public final class RoundEdgeShape extends EdgeShapeBase {
    public static final RoundEdgeShape INSTANCE = new RoundEdgeShape();
}
