/*
 * Holds a separator code, a category name, a check flag and a map of values, with equality,
 * hashing and a readable string over all four fields.
 */
package app.config;

import hashing.HashUtils;
import runtime.KotlinArrays;

import java.util.LinkedHashMap;

public final class Params {

    /**
     * Fields are public and mutable, so changing one after the object is used as a hash key
     * changes its hash.
     */
    public int separator;
    public String category;
    public boolean check;
    public LinkedHashMap values;

    public Params(int separator, String category, boolean check, LinkedHashMap values) {
        KotlinArrays.checkParameter(category, "category");
        KotlinArrays.checkParameter(values, "values");
        this.separator = separator;
        this.category = category;
        this.check = check;
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Params)) {
            return false;
        }
        Params params = (Params) other;
        if (this.separator != params.separator) {
            return false;
        }
        if (!KotlinArrays.areEqual(this.category, params.category)) {
            return false;
        }
        if (this.check != params.check) {
            return false;
        }
        if (!KotlinArrays.areEqual(this.values, params.values)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds separator*31 into category through HashUtils.combine, adds 1 if check is set,
        // multiplies by 31 and adds the map's hash; equals compares the same four fields.
        return this.values.hashCode() + ((HashUtils.combine(this.category, this.separator * 31, 31) + (this.check ? 1 : 0)) * 31);
    }

    @Override
    public String toString() {
        return "Params(separator=" + this.separator + ", category=" + this.category + ", check=" + this.check + ", values=" + this.values + ")";
    }
}
