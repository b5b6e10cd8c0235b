package app.preferences

import android.content.SharedPreferences

/**
 * The app's key-value preferences over one SharedPreferences file (configModule picks the file per
 * plan): the device id on the default plan and the SESSION_ID / LOGGED_IN_USER_ID of the signed-in
 * session. Reads give null for a key that is not stored.
 */
class PreferenceStore(val preferences: SharedPreferences) {

    fun getString(key: String): String? = preferences.getString(key, null)

    fun getInt(key: String): Int? = if (preferences.contains(key)) preferences.getInt(key, 0) else null

    fun getLong(key: String): Long? = if (preferences.contains(key)) preferences.getLong(key, 0L) else null

    fun getFloat(key: String): Float? = if (preferences.contains(key)) preferences.getFloat(key, 0f) else null

    /** SharedPreferences has no double type; a double is kept as the raw bits of a long. */
    fun getDouble(key: String): Double? = getLong(key)?.let { Double.fromBits(it) }

    fun getBoolean(key: String): Boolean? = if (preferences.contains(key)) preferences.getBoolean(key, false) else null

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
