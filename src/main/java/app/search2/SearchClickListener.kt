/*
 * Handles clicks on the search screen. Action 0 empties the search field; any other action hides
 * the soft keyboard and closes the activity.
 */
package app.search2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.torvozo.ui.search.SearchActivity

class SearchClickListener(
    val activity: SearchActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {

        when (action) {
            0 -> {
                activity.searchEditText.setText("")
            }

            else -> {
                // Any failure here, such as having no focused view, is ignored so that finish
                // still runs.
                try {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                        if (isAcceptingText) hideSoftInputFromWindow(
                            activity.currentFocus!!.windowToken,
                            0
                        )
                    }
                } catch (e: Exception) {
                }
                activity.finish()
            }
        }
    }
}
