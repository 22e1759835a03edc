/*
 * Adapts one flow collector to several targets: the integer case id picks how each emitted value
 * is cast and where it goes, whether a view model, a session store, a producer channel, a
 * reference cell or another collector. Case 2 turns a search string into a JavaScript findNext
 * call, escaped by jsStringLiteral, before posting it. If the target or value has the wrong type
 * for the chosen case, emit fails with a ClassCastException.
 */
package app.docaction

import app.britera.HwpViewModel
import app.model2.UiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import kotlinx.coroutines.channels.ProducerScope
import v0.D
import v0.E_2
import v0.a_2
import v0.g_2
import v0.h_2

/**
 * Collector whose [emit] forwards each value to [target]; [caseId] selects how.
 */
class FlowCollectorAdapter(
    private val target: Any,
    private val caseId: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        when (caseId) {
            0 -> {
                (target as DocumentViewModel).postPdfResponse(value as UiState)
            }

            1 -> {
                (target as DocumentViewModel).postImageResponse(value as UiState)
            }

            2 -> {
                val search = value as String
                val viewer = target as HwpViewModel
                // The raw query is stored on the view model, while only the escaped form goes into
                // the posted command text.
                viewer.searchQuery = search
                (viewer.command.value as androidx.lifecycle.MutableLiveData<Any?>).postValue("findNext(${jsStringLiteral(search)})")
            }

            3 -> {
                (target as SessionDatastoreImpl).currentSessionFromDatastore.set(value as FirebaseSessionsData)
            }

            4 -> {
                // null values are sent as they are; the producer's channel takes nullable values
                (target as ProducerScope<Any?>).send(value)
            }

            5 -> {
                // keep the first value and stop collecting
                (target as Ref.ObjectRef<Any?>).element = value
                // Cancelling here stops the upstream flow after the first value is stored.
                throw kotlinx.coroutines.CancellationException("Flow was aborted, no more elements needed")
            }

            else -> {
                // The value must be a D: an a_2 unwraps its field a and forwards it to the target
                // collector, h_2 and g_2 rethrow their field a, and E_2 ends in an
                // IllegalStateException.
                val data = when (val state = value as D) {
                    // rethrow failure
                    is h_2 -> throw state.a
                    // rethrow failure
                    is g_2 -> throw state.a
                    is a_2 -> state.a
                    is E_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                (target as FlowCollector<Any?>).emit(data)
            }
        }
    }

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
}
