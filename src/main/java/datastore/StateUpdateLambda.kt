package datastore

import androidx.datastore.preferences.core.Preferences

/**
 * Whatever state the lambda returns is frozen before it is returned: the result is a read-only copy.
 */
internal suspend fun stateUpdateLambda(preferences: Preferences, lambda: suspend (t: Preferences) -> Preferences): Preferences {
    val updatePreferences: Preferences
    updatePreferences = lambda.invoke(preferences)

    return updatePreferences.toPreferences()
}
