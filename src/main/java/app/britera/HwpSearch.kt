package app.britera

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

/**
 * Follows the viewer's search box: once the text has settled for 300 ms it becomes the current
 * query and a findNext command for the page.
 */
@OptIn(FlowPreview::class)
internal suspend fun HwpViewModel.collectSearch() {
    @Suppress("UNCHECKED_CAST")
    (searchState.value as MutableStateFlow<String>).debounce(300L).collect { search ->
        searchQuery = search
        // The query is escaped first, so user text cannot end the findNext argument early.
        @Suppress("UNCHECKED_CAST")
        (command.value as MutableLiveData<Any?>).postValue("findNext(${jsStringLiteral(search)})")
    }
}

/** text as a double-quoted JavaScript string literal. */
private fun jsStringLiteral(text: String): String {
    val sb = StringBuilder(text.length + 2).append('"')
    for (c in text) {
        if (c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' ||
            c.code < 0x20 || c == '\u2028' || c == '\u2029'
        ) {
            sb.append(String.format("\\u%04x", c.code))
        } else {
            sb.append(c)
        }
    }
    return sb.append('"').toString()
}
