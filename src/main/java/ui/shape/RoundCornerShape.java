/*
 * Single shared round corner shape, reached through INSTANCE; it adds no members.
 */
package ui.shape;

public final class RoundCornerShape extends CornerShapeBase {
    public static final RoundCornerShape INSTANCE = new RoundCornerShape();
}
