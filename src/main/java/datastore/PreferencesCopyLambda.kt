package datastore

suspend fun preferencesCopyLambda(current: PreferencesState, lambda: suspend (t: PreferencesState) -> Unit): PreferencesState {
    val preferences: Map<*, *>
    preferences = java.util.Collections.unmodifiableMap(current.preferencesMap)
    val mutablePreferences: Map<*, *>
    // The lambda edits this insertion-ordered copy, never current's own map; the copy starts
    // unchanged.
    mutablePreferences = java.util.LinkedHashMap(preferences)
    val preferencesSet: PreferencesState
    preferencesSet = PreferencesState(mutablePreferences, false)
    lambda.invoke(preferencesSet)
    return preferencesSet

}
