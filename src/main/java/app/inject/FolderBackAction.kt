package app.inject

import android.content.ComponentCallbacks
import android.support.v4.media.session.navigateBack
import app.folder.FolderFragment
import com.torvozo.data.model.DocFile
import com.torvozo.ui.home.MainDocActivity

/** Back on the folder page: ends selection first, else goes back. (kind 12 of ActionHandler) */
class FolderBackAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as FolderFragment).run {
        if (requireActivity() is MainDocActivity) {
            val mainActivity = (requireActivity() as MainDocActivity)
            mainActivity.setExitPromptVisible(false)
        }
        adapter.let { adapter ->
            if (adapter.selectionMode) {
                adapter.selectionMode = false
                (adapter.items as List<DocFile>).forEach { each ->
                    each.isSelected = false
                }
                adapter.notifyDataSetChanged()
                updateUi()
            } else {
                navigateBack()
            }
        }
    }
}
