package app.dialog

import android.widget.Toast
import app.docs2.DocFileProvider
import com.torvozo.R
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Provider lists change only on a successful deletion, and a missing file is skipped. The dialog
 * dismisses either way.
 */
internal suspend fun DocLoadingDialog.deleteFileCoroutine() {
    val selectedFile = File(docFile.file)
    if (selectedFile.exists()) {
        if ((if (selectedFile.isDirectory) selectedFile.deleteRecursively()
            else {
                selectedFile.delete()
            })
        ) {
            DocFileProvider.deleteDocFile(docFile, true)
        } else {
            Toast.makeText(requireContext(), getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
        }
    }
    dismiss()
}

/**
 * [deleteFileCoroutine] as a coroutine body that the Java click listener can hand to the dialog's
 * lifecycle scope.
 */
fun deleteFileTask(dialog: DocLoadingDialog): suspend CoroutineScope.() -> Unit = { dialog.deleteFileCoroutine() }
