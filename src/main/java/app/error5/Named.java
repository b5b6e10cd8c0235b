package app.error5;

/**
 * One-method interface; each implementer decides the form of the name.
 */
public interface Named {
    String getName();
}
