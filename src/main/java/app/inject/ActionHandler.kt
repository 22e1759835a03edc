/*
 * Dispatches on an integer kind to run one screen action on a target, after casting the target to
 * the one concrete activity, fragment or application type that kind expects. A kind paired with a
 * target of another type fails the cast with ClassCastException. Each branch either finishes an
 * activity, returns the host activity or a view binding, routes an incoming intent, clears a
 * selection before going back, or schedules a reminder alarm. Any kind outside 0 to 17 falls to
 * the FolderPickerFragment branch.
 */
package app.inject

import android.app.AlarmManager
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.navigateBack
import app.ui2.BaseActivity2
import androidx.viewbinding.ViewBinding
import com.App
import com.bumptech.glide.AppHelpers
import com.torvozo.data.model.DocFile
import com.torvozo.ui.handlefile.create.CreateFileActivity
import com.torvozo.ui.handlefile.scan.result.ResultScanActivity
import com.torvozo.ui.handlefile.scan.stores.scanned.ScannedPdfsActivity
import com.torvozo.ui.handlefile.signature.PdfPageFragment
import com.torvozo.ui.handlefile.signature.PdfSignViewActivity
import com.torvozo.ui.home.MainDocActivity
import com.torvozo.ui.language.LanguageActivity
import app.scanresult.ImageSelectionFragment
import app.scanresult.TemplateListFragment
import app.docs.list.ImageListFragment
import app.folder.FolderFragment
import app.util.AppUtils
import app.tool.file.StartCase
import app.ui.split.FolderPickerFragment
import app.tool.ToolDetailFragment
import app.tool.ToolFileFragment
import startup.InitTask

/** Runs the finish, back and host-activity lookup action selected by [kind] on [target]. */
class ActionHandler(
    val target: ComponentCallbacks,
    val kind: Int
) : () -> Any {

    /**
     * The result is Unit for action branches and an object for lookup branches, so callers cast it
     * themselves; for example, kind 6 returns the MainDocActivity hosting the DocListFragment.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (target as CreateFileActivity).finish()
        1 -> (target as ImageSelectionFragment).requireActivity() as CreateFileActivity
        2 -> (target as TemplateListFragment).requireActivity() as CreateFileActivity
        3 -> (target as ResultScanActivity).finish()
        4 -> (target as ScannedPdfsActivity).finish()
        5 -> (target as PdfPageFragment).requireActivity() as PdfSignViewActivity
        6 -> (target as app.doclist.DocListFragment).requireActivity() as MainDocActivity
        7 -> (target as app.doclist.DocListFragment2).requireActivity() as MainDocActivity
        8 -> (target as app.obritec.DocFragment).requireActivity() as MainDocActivity
        9 -> (target as app.dorletor.DocListFragment).requireActivity() as MainDocActivity
        10 -> (target as LanguageActivity).run {
            // With handleFileDirectly set, an incoming URI goes straight to its viewer and skips
            // MainDocActivity.
            if (!handleFileDirectly) {
                val data = intent.data
                val mainIntent = Intent(this, MainDocActivity::class.java)
                mainIntent.data = data
                // CLEAR_TASK with NEW_TASK empties the current task before MainDocActivity starts,
                // so Back from there does not return to LanguageActivity.
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (data != null) {
                    // The read grant is added only when a URI is forwarded, so MainDocActivity can
                    // open content it did not receive itself.
                    mainIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(mainIntent)
            } else {
                val data = intent.data
                if (data != null) {
                    AppUtils.importDocumentUri(this, data, null)
                } else {
                    // Without a URI there is nothing to import, so the main screen opens on a
                    // cleared task, like the branch above but with no data.
                    val mainIntent = Intent(this, MainDocActivity::class.java)
                    mainIntent.data = null
                    mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(mainIntent)
                }
            }
        }
        // Returns whatever inflateBinding produces, cast to ViewBinding.
        11 -> (target as BaseActivity2).inflateBinding() as ViewBinding
        // The exit prompt is hidden first when the host is MainDocActivity, whether the press
        // leaves selection mode or navigates back.
        12 -> (target as FolderFragment).run {
            if (requireActivity() is MainDocActivity) {
                val mainActivity = (requireActivity() as MainDocActivity)
                mainActivity.setExitPromptVisible(false)
            }
            // While selection mode is on, Back only leaves it: every item is unselected and the
            // list redrawn, and navigation happens on a later press.
            adapter.let { adapter ->
                if (adapter.selectionMode) {
                    adapter.selectionMode = false
                    (adapter.items as List<DocFile>).forEach { each ->
                        each.isSelected = false
                    }
                    // A full refresh is used because any row may have changed its selected state.
                    adapter.notifyDataSetChanged()
                    updateUi()
                } else {
                    navigateBack()
                }
            }
        }
        13 -> (target as ToolDetailFragment).run {
            // On the select screen Back closes the whole activity; on the page screen it hides the
            // exit prompt and then pops; any other screen just pops.
            when (viewModel.currentScreen) {
                StartCase.CASE_START_SELECT -> {
                    requireActivity().finish()
                }
                StartCase.CASE_START_PAGE -> {
                    if (activity is MainDocActivity){
                        val mainActivity = (activity as MainDocActivity)
                        mainActivity.setExitPromptVisible(false)
                    }
                    navigateBack()
                }
                else -> navigateBack()
            }
        }
        14 -> (target as ToolFileFragment).run {
            val mViewModel = viewModel
            // While loading is shown, Back only clears the loading flag and stays put; otherwise
            // the same screen rules as kind 13 apply.
            if (mViewModel.loadingLiveData.value == true) {
                mViewModel.loadingLiveData.value = false
            } else {
                when (viewModel.currentScreen) {
                    StartCase.CASE_START_SELECT -> {
                        requireActivity().finish()
                    }
                    StartCase.CASE_START_PAGE -> {
                        if (activity is MainDocActivity){
                            val mainActivity = (activity as MainDocActivity)
                            mainActivity.setExitPromptVisible(false)
                        }
                        navigateBack()
                    }
                    else -> navigateBack()
                }
            }
        }
        15 -> (target as App).run {
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The exact-alarm permission check exists only from API 31; on older versions
            // scheduling always goes ahead.
            val canSchedule = if (Build.VERSION.SDK_INT >= 31) alarmManager.canScheduleExactAlarms() else true
            if (canSchedule) {
                with(notificationCenter) {
                    // The reminder hour, minute, content and days are saved to prefs before
                    // scheduleAlarm runs.
                    val editor = prefs.edit()
                    editor.putInt("alarmHour", AppHelpers.reminderHour)
                    editor.putInt("alarmMinute", AppHelpers.reminderMinute)
                    editor.apply()
                    prefs.edit().putInt("notificationContent", AppHelpers.reminderContent).apply()
                    prefs.edit().putInt("notificationTime", AppHelpers.reminderDays).apply()
                    scheduleAlarm()
                }
            }
            // The ALARM task is reported done even when scheduling was skipped, so startup does
            // not wait on the permission.
            onTaskDone(InitTask.ALARM)
        }
        16 -> (target as ImageListFragment).navigateBack()
        17 -> (target as app.docs.list.DocListFragment).run {
            // With select-all on, Back only turns it off and refreshes the selection; a second
            // press navigates back.
            if (selectAll) {
                selectAll = false
                refreshSelection()
            } else {
                navigateBack()
            }
        }
        else -> (target as FolderPickerFragment).navigateBack()
    }

}
