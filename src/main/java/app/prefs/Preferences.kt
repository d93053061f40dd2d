/*
 * Wraps the app's private shared preferences. Favourite photo ids are kept as a string set and
 * converted to and from Int on each access. Boolean flags read false when they are unset.
 */
package app.prefs

import android.content.Context

class Preferences(context: Context) {
    private val prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    /** The ids of the photos marked favourite. */
    var favorites: Set<Int>
        get() = prefs.getStringSet("favorites", emptySet())!!.map { it.toInt() }.toSet()
        set(value) = prefs.edit().putStringSet("favorites", value.map { it.toString() }.toSet()).apply()

    fun getBoolean(key: String) = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
