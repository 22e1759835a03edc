package app.split

import app.ui.split.SplitActionLambda
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import com.tom_roush.pdfbox.pdmodel.PDDocument

suspend fun SplitViewModel.splitSetupCoroutine(
    activity: SplitActivity,
    updateRecyclerView: SplitActionLambda
) {
    val path = docFile.file
        try {
            tempFile = File(activity.cacheDir, "tempSplit")
            inputFile = File(path)

            // The cache subfolder is created on first use and reused after that.
            if (!tempFile!!.exists()) {
                tempFile!!.mkdir()
            }

            pageCount =
                PDDocument.load(inputFile, tag).use { it.numberOfPages }
            // One empty ImagePreview per page, so the list already holds pageCount entries before
            // any page renders.
            pendingResult = ArrayList<ImagePreview>(pageCount).apply {
                repeat(pageCount) {
                    add(ImagePreview(0, "", 3))
                }
            }

            updateRecyclerView.invoke(true)
        } catch (e: Exception) {
            // On failure, nothing is rendered; the screen is told so (a toast, then it closes).
            updateRecyclerView.invoke(false)
            return
        }

    // Rendering runs on IO after the list has been set up.
    withContext(Dispatchers.IO) {
        pdfPageRenderCoroutine()
    }
}

/**
 * The split screen's setup as the screen starts it: reads the page count, fills the preview
 * list with placeholders (then updateRecyclerView(true)) and renders the pages.
 */
class SplitSetupCoroutine(
    private val viewModel: SplitViewModel,
    private val activity: SplitActivity,
    private val updateRecyclerView: SplitActionLambda,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.splitSetupCoroutine(activity, updateRecyclerView)
    }
}
