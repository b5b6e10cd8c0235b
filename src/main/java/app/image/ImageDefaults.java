/*
 * Holds the shared Parser singleton as a static constant for image code.
 */
package app.image;

public abstract class ImageDefaults {
    public static final Parser PARSER = Parser.INSTANCE;
}
