/*
 * Treats the DocFile's current isFavorite() value as the target state. Depending on it, the file
 * is added to or removed from favoriteFiles and the favorite table, with a matching timestamp. The
 * state is then saved on the main thread.
 */
package app.docs2

import app.file.FileRef
import com.torvozo.data.model.DocFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleFavoriteLambda(docFile: DocFile) {
    if (docFile.isFavorite()){

        docFile.setTimeFavorite(System.currentTimeMillis())
        DocFileProvider.favoriteFiles.add(0, docFile)
        DocFileProvider.getFavoriteDao().insert(FileRef(docFile.getFile(), docFile.getTimeFavorite()))

    } else {

        DocFileProvider.favoriteFiles.remove(docFile)
        DocFileProvider.getFavoriteDao().delete(FileRef(docFile.getFile()))
        docFile.setTimeFavorite(0L)

    }

    withContext(Dispatchers.Main) {
        DocFileProvider.saveFavoriteState(docFile)
    }

}
