/*
 * Single shared flat corner shape, reached through INSTANCE; it adds no members.
 */
package ui.shape;

public final class FlatCornerShape extends CornerShapeBase {
    public static final FlatCornerShape INSTANCE = new FlatCornerShape();
}
