/*
 * Checks one measure of an input string against a fixed threshold. validate picks the measure by
 * mode, either the length or a count of one kind of character. It writes a failure message only
 * while message is still null, then compares. The text therefore keeps the field name and count
 * from the first call, and it is set even when the input passes.
 */
package validation;

import app.di.PasswordRule;

/**
 * One password rule whose check is picked by {@code mode}: 0 counts letters, 1 limits the length,
 * 2 requires a minimum length, 3 counts digits and any other value counts non-alphanumeric characters.
 */
public final class ValidationRule implements PasswordRule {
    /**
     * Read only in validate; the three-argument constructor stores it unchecked, so a mode such as
     * 4 or 7 reaches the default non-alphanumeric branch.
     */
    public int mode;
    public String message;
    /**
     * Inclusive bound: a maximum length for mode 1 and a minimum for every other mode.
     */
    public final int threshold;

    public ValidationRule(int threshold, int mode, String message) {
        this.mode = mode;
        this.threshold = threshold;
        this.message = message;
    }

    /**
     * Leaves message null so that validate builds it from the field name on first use.
     */
    public ValidationRule(int threshold, int mode) {
        // Unknown modes fall back to the letter rule
        this(threshold, mode == 1 || mode == 2 || mode == 3 || mode == 4 ? mode : 0, null);
    }

    @Override // app.di.PasswordRule
    public boolean validate(String input, String fieldName) {
        switch (this.mode) {
            // Maximum length, inclusive: with threshold 8, a length of 8 passes and 9 fails, and
            // the message states the limit as less than 9.
            case 1:
                int count = input.length();
                if (getMessage() == null) {
                    setMessage("The " + fieldName + " input was too long. Expected less than " + (this.threshold + 1) + " characters but has " + count + " characters");
                }
                if (count <= this.threshold) {
                    return true;
                }
                return false;
            // Minimum length, inclusive: with threshold 8, inputs of 8 or more characters pass.
            case 2:
                int count2 = input.length();
                if (getMessage() == null) {
                    setMessage("The " + fieldName + " input was not long enough. Expected " + this.threshold + " characters but has " + count2 + " characters");
                }
                if (count2 >= this.threshold) {
                    return true;
                }
                return false;
            // Counts Character.isDigit per char, so non-ASCII digits such as Arabic-Indic ones
            // count too.
            case 3:
                int numericCount = 0;
                int i = 0;
                int length = input.length();
                while (i < length) {
                    int i2 = i + 1;
                    if (Character.isDigit(input.charAt(i))) {
                        numericCount++;
                    }
                    i = i2;
                }
                if (getMessage() == null) {
                    setMessage(fieldName + " must contain at least " + this.threshold + " numeric characters, but has " + numericCount);
                }
                if (numericCount >= this.threshold) {
                    return true;
                }
                return false;
            // Counts each char that is neither a letter nor a digit, spaces included; a character
            // outside the BMP counts as two, since each surrogate char is checked on its own.
            default:
                int nonAlphaNumericCount = 0;
                int i3 = 0;
                int length2 = input.length();
                while (i3 < length2) {
                    int i4 = i3 + 1;
                    if (!Character.isLetterOrDigit(input.charAt(i3))) {
                        nonAlphaNumericCount++;
                    }
                    i3 = i4;
                }
                if (getMessage() == null) {
                    setMessage(fieldName + " must contain at least " + this.threshold + " non-alphanumeric characters, but has " + nonAlphaNumericCount + ". example:!@#$%^&*()");
                }
                if (nonAlphaNumericCount >= this.threshold) {
                    return true;
                }
                return false;
            // Counts letters with the same per-char loop as the other counters; an empty input
            // gives 0 and passes only when the threshold is 0 or less.
            case 0:
                int alphaCount = 0;
                int i5 = 0;
                int length3 = input.length();
                while (i5 < length3) {
                    int i6 = i5 + 1;
                    if (Character.isLetter(input.charAt(i5))) {
                        alphaCount++;
                    }
                    i5 = i6;
                }
                if (getMessage() == null) {
                    setMessage(fieldName + " must contain at least " + this.threshold + " alphabetic characters, but has " + alphaCount);
                }
                if (alphaCount >= this.threshold) {
                    return true;
                }
                return false;
        }
    }

    @Override // app.di.PasswordRule
    public String getMessage() {
        return this.message;
    }

    /**
     * Replaces the stored message; setting it back to null lets the next validate build a fresh
     * one with that call's count.
     */
    public void setMessage(String str) {
        this.message = str;
    }
}
