/*
 * Serves a fixed Photo list to the image viewer. loadAfter and loadBefore locate a photo by id and
 * return the photos after or before it. Results go out through a Runnable posted to the main
 * looper, so callbacks arrive later on the main thread even when called from it. An unknown id
 * yields an empty list.
 */
package app.photos

import android.os.Handler
import android.os.Looper
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.Photo

class PhotoListProvider(val list: List<Photo>) : DataProvider {

    override fun loadInitial(): List<Photo> = list

    // Hands the result to the callback; called from a Runnable posted to the main thread.
    private fun deliverAfter(callback: (List<Photo>) -> Unit, result: List<Photo>) {
        callback.invoke(result)
    }

    private fun deliverBefore(callback: (List<Photo>) -> Unit, result: List<Photo>) {
        callback.invoke(result)
    }

    override fun loadAfter(id: Long, callback: (List<Photo>) -> Unit) {
        val index = list.indexOfFirst { it.id() == id }
        // For ids [1,2,3] and id 2, index is 1, loadAfter gives [3] and loadBefore gives [1]. The
        // last photo gets an empty after-list, and results are subList views of list.
        val sub = if (index < 0)  emptyList<Photo>()
        else list.subList(index + 1, list.size)
        Handler(Looper.getMainLooper()).post { deliverAfter(callback, sub) }
    }

    override fun loadBefore(id: Long, callback: (List<Photo>) -> Unit) {
        val index = list.indexOfFirst { it.id() == id }
        val sub = if (index < 0) emptyList<Photo>()
        else list.subList(0, Math.min(index, list.size))
        Handler(Looper.getMainLooper()).post { deliverBefore(callback, sub) }
    }
}
