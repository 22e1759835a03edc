package app.inject

import android.content.ComponentCallbacks
import android.support.v4.media.session.navigateBack
import app.tool.ToolFileFragment
import app.tool.file.StartCase
import com.torvozo.ui.home.MainDocActivity

/** Back on the tool file page: dismisses loading first. (kind 14 of ActionHandler) */
class ToolFileBackAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as ToolFileFragment).run {
        val mViewModel = viewModel
        // While loading is shown, back only dismisses the loading state and stays on the
        // screen.
        if (mViewModel.loadingLiveData.value == true) {
            mViewModel.loadingLiveData.value = false
        } else {
            when (viewModel.currentScreen) {
                // The select screen is the entry point here, so back finishes the whole
                // activity instead of popping.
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
}
