package app.scanlist

import app.file.FileRef
import app.model2.FileMeta
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the star of a scanned PDF row: [meta].ready (already flipped by the row's click) adds
 * the file to the favourites, or takes it out.
 */
class ToggleFavoriteAction(
    private val viewModel: ScannedPdfViewModel,
    private val meta: FileMeta,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val favorites = viewModel.repository2.config
        if (meta.ready) {
            favorites.insert(FileRef(meta.name, System.currentTimeMillis()))
        } else {
            favorites.delete(FileRef(meta.name))
        }
    }
}
