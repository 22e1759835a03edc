/*
 * Tries to open a PDF file with a password and reports through the callback whether a password is
 * still required. The password is the one passed in, or the one already stored on the DocFile when
 * the argument is empty. The result is true only when PDFBox rejects the password. A successful
 * load, or any other read error, gives false. The result is handed on the main thread to
 * DismissCoroutine, together with the flag and the loading dialog.
 */
package app.docs2

import android.util.Log
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.torvozo.data.model.DocFile
import app.loading.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument

internal suspend fun checkPdfPasswordLambda(password: String, docFile: DocFile, flag: Boolean, loadingDialog: LoadingDialog?, callback: (Boolean) -> Unit) {
    // An empty argument leaves the DocFile's stored password untouched, and that stored value is
    // what the load below uses.
    if(password.length > 0) docFile.setPassword(password) else {}

    var passwordRequired: Boolean
    passwordRequired = false

    try {
    val memorySetting: MemoryUsageSetting
    // 10485760 bytes is 10 × 1024 × 1024, the main-memory cap PDFBox may use while parsing this
    // file.
    memorySetting = MemoryUsageSetting.setupMainMemoryOnly(10485760L)
    val pdfFile: File
    pdfFile = File(docFile.getFile())
    val document: PDDocument
    document = PDDocument.load(pdfFile, docFile.getPassword(), memorySetting)
    val trailer: COSDictionary?
    trailer = document.document.trailer
    // An encryption dictionary in the trailer marks the document as encrypted
    if (trailer != null && trailer.getDictionaryObject(COSName.ENCRYPT) is COSDictionary) document.isAllSecurityToBeRemoved = true
    document.close()
    passwordRequired = false
} catch (exception: InvalidPasswordException){
    Log.d("Exxxxxxxx", "checkPdfDecrypt: " + exception.message)
    passwordRequired = true
} catch (exception: IOException){
    // A file that cannot be read for any reason other than a wrong password is reported as not
    // needing a password.
    passwordRequired = false
}

    withContext(Dispatchers.Main) {
        DismissCoroutine(flag, loadingDialog, callback, passwordRequired, null).invokeSuspend(Unit)
    }

}
