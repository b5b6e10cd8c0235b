/*
 * Validates one input string during construction. The builder lambda receives this instance so it
 * can set fieldName and fill rules; every rule is then checked in order. A failing rule clears
 * valid and appends its message when it is not null; passing rules add nothing.
 */
package app.di;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InputValidator {
    public final String input;
    public final ArrayList messages;


    public String fieldName;

    public boolean valid;

    public final ArrayList rules;

    public InputValidator(Function1 builder, String input) {
        Intrinsics.checkNotNullParameter(input, "input");

        this.input = input;

        this.messages = new ArrayList();

        this.fieldName = "field";

        this.valid = true;

        this.rules = new ArrayList();

        // The builder configures the field name and registers the rules.
        builder.invoke(this);

        // rules is a raw list, so each element is cast to PasswordRule; any other element type
        // added by the builder throws ClassCastException.
        for (PasswordRule rule : (ArrayList<PasswordRule>) this.rules) {
            if (!rule.validate(this.input, fieldName)) {
                this.valid = false;
                String message = rule.getMessage();
                if (message != null) {
                    this.messages.add(message);
                }
            }
        }
    }
}
