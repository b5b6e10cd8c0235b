/*
 * Abstract holder with no instance members that exposes ten shared TypedColumnAdapter constants,
 * each built once when the class initializes.
 */
package app.database;


public abstract class SyncStatus {
    /**
     * Each constant gets its own integer argument, and the declarations are out of numeric order,
     * so find a constant by its suffix rather than its position.
     */
    public static final TypedColumnAdapter STATE_0 = new TypedColumnAdapter(0);
    public static final TypedColumnAdapter STATE_4 = new TypedColumnAdapter(4);
    public static final TypedColumnAdapter STATE_5 = new TypedColumnAdapter(5);
    public static final TypedColumnAdapter STATE_10 = new TypedColumnAdapter(10);
    public static final TypedColumnAdapter STATE_3 = new TypedColumnAdapter(3);
    public static final TypedColumnAdapter STATE_2 = new TypedColumnAdapter(2);
    public static final TypedColumnAdapter STATE_6 = new TypedColumnAdapter(6);
    public static final TypedColumnAdapter STATE_8 = new TypedColumnAdapter(8);
    public static final TypedColumnAdapter STATE_9 = new TypedColumnAdapter(9);
    public static final TypedColumnAdapter STATE_7 = new TypedColumnAdapter(7);
}
