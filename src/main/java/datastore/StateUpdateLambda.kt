package datastore

/**
 * Whatever state the lambda returns is marked as changed before it is returned.
 */
internal suspend fun stateUpdateLambda(preferences: PreferencesState, lambda: suspend (t: PreferencesState) -> PreferencesState): PreferencesState {
    val updatePreferences: PreferencesState
    updatePreferences = lambda.invoke(preferences)
    updatePreferences.changed.set(true)

    return updatePreferences
}
