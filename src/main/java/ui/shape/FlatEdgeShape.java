/*
 * Single shared flat edge shape, reached through INSTANCE; it adds no members.
 */
package ui.shape;

public final class FlatEdgeShape extends EdgeShapeBase {
    public static final FlatEdgeShape INSTANCE = new FlatEdgeShape();
}
