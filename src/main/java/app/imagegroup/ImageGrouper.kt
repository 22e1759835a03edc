/*
 * Groups images into albums named after the folder that holds each file. An "All Photos" album of
 * every input image goes first, and the list is handed to the view model on the main thread. The
 * class is itself a suspending function of a CoroutineScope, so it can be passed straight to a
 * coroutine launcher; invoking it runs group.
 */
package app.imagegroup

import com.torvozo.data.model.Image
import com.torvozo.data.model.ImageCollection
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageGrouper(
    private val owner: ImageGroupViewModel,
    private val images: ArrayList<Image>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = group()

    suspend fun group() {
        val collections = arrayListOf<ImageCollection>()
        for (image in images) {
            var found = false
            val folderImages = arrayListOf<Image>()
            val file = File(image.url)
            // An image whose file is missing or has no parent gets no folder album but still
            // appears in All Photos.
            if (file.exists()) {
                val parent = file.parent
                if (parent != null) {
                    // Images are grouped by the name of the folder that holds them
                    val folderName = parent.substring(parent.lastIndexOf("/") + 1)

                    if (collections.size > 0) {
                        // Matching is by the last path segment only, so /a/DCIM/x.jpg and
                        // /b/DCIM/y.jpg land in one "DCIM" album.
                        for (imageCollection in collections) {
                            if (imageCollection.name == folderName) {
                                imageCollection.images.add(image)
                                found = true
                            }
                        }
                    }
                    if (!found) {
                        folderImages.add(image)
                        collections.add(ImageCollection(folderName, folderImages))
                    }
                }
            }
        }
        // Inserted at index 0 so it comes first; it wraps the same images list the grouper was
        // given.
        collections.add(0, ImageCollection("All Photos", images))

        withContext(Dispatchers.Main) {
            owner.showImageCollections(collections)
        }
    }

}
