package app.inject

import android.content.ComponentCallbacks
import android.support.v4.media.session.navigateBack
import app.tool.ToolDetailFragment
import app.tool.file.StartCase
import com.torvozo.ui.home.MainDocActivity

/** Back on the tool detail page. (kind 13 of ActionHandler) */
class ToolDetailBackAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as ToolDetailFragment).run {
        when (viewModel.value.currentScreen) {
            // The select screen is the entry point here, so back finishes the whole activity
            // instead of popping.
            StartCase.CASE_START_SELECT -> {
                requireActivity().finish()
            }
            StartCase.CASE_START_PAGE -> {
                if (activity is MainDocActivity){
                    val mainActivity = (activity as MainDocActivity)
                    mainActivity.isVisibleItemText(false)
                }
                navigateBack()
            }
            else -> navigateBack()
        }
    }
}
