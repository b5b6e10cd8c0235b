/*
 * Common abstract parent of the flat and round edge shape singletons.
 */
package ui.shape;

public abstract class EdgeShapeBase extends mg.e_2 {
}
