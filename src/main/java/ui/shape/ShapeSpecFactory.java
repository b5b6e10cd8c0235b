package ui.shape;

public final class ShapeSpecFactory {
    // Set bits of the mask select the default value for the matching argument.
    public static vj.a_2 createEdgeSpec(int type, int inset, int nick) {
        type = (nick & 1) != 0 ? 1 : type;
        inset = (nick & 2) != 0 ? 0 : inset;
        return new vj.a_2(type, inset, (nick & 4) != 0, false);
    }

    /**
     * Bit 1 forces edgeCount to 100, and bit 2 sets the flag. A nick of 3 gives (100, true).
     */
    public static wj.a_2 createSizeSpec(int edgeCount, int nick) {
        if ((nick & 1) != 0) {
            edgeCount = 100;
        }

        return new wj.a_2(edgeCount, (nick & 2) != 0);
    }
}
