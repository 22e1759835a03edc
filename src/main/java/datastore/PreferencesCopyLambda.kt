package datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun preferencesCopyLambda(current: Preferences, lambda: suspend (t: MutablePreferences) -> Unit): MutablePreferences {
    val preferencesSet: MutablePreferences
    // The lambda edits an insertion-ordered copy, never current's own map; the copy starts
    // unchanged.
    preferencesSet = current.toMutablePreferences()
    lambda.invoke(preferencesSet)
    return preferencesSet

}
