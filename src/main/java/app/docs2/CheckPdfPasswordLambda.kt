package app.docs2

import android.util.Log
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.torvozo.data.model.DocFile
import app.loading.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

internal suspend fun checkPdfPasswordLambda(password: String, docFile: DocFile, flag: Boolean, loadingDialog: LoadingDialog, callback: (Boolean) -> Unit) {
    // An empty password keeps whatever password docFile already holds.
    if(password.length > 0) docFile.setPassword(password) else {}

    var passwordRequired: Boolean
    passwordRequired = false

    try {
    val memorySetting: A7.a_2
    memorySetting = A7.a_2(true, 10485760L)
    val pdfFile: File
    pdfFile = File(docFile.getFile())
    val document: E7.b_2
    document = E7.b_2.u(pdfFile, docFile.getPassword(), memorySetting)
    val trailer: y7.d_2?
    trailer = document.a_4.f
    // An encryption dictionary in the trailer marks the document as encrypted
    if (trailer != null && trailer.Y(y7.j_2.A1) is y7.d_2) document.e = true
    document.close()
    passwordRequired = false
} catch (exception: InvalidPasswordException){
    Log.d("Exxxxxxxx", "checkPdfDecrypt: " + exception.message)
    passwordRequired = true
} catch (exception: IOException){
    passwordRequired = false
}

    // The result is shown on the main thread.
    withContext(Dispatchers.Main) {
        DocFileProvider.showPasswordResult(flag, loadingDialog, callback, passwordRequired)
    }

}
