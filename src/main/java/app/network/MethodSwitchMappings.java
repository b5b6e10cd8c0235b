package app.network;

/**
 * Ordinal lookup table used when switching over {@link HttpMethod}.
 */
public abstract class MethodSwitchMappings {
    public static final int[] $SwitchMap$app$network$HttpMethod;

    static {
        // Sized by the enum count; entries left at 0 have no case, and only Get maps to 1.
        int[] iArr = new int[HttpMethod.values().length];
        try {
            iArr[HttpMethod.Get.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$network$HttpMethod = iArr;
    }
}
