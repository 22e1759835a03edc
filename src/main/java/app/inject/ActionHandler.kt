package app.inject

import android.content.ComponentCallbacks
import com.App

/** Runs the finish, back and host-activity lookup action selected by [kind] on [target]. */
class ActionHandler(
    val target: ComponentCallbacks,
    val kind: Int
) : () -> Any {

    /**
     * Each kind casts target to one fixed type, so a mismatched target throws ClassCastException.
     * Any kind above 16 is treated as a FolderPickerFragment.
     */
    override fun invoke(): Any = when (kind) {
        15 -> app.notify.ReminderSetup(target as App).invoke()
        else -> actionFor(target, kind).invoke()
    }

    companion object {
        /** The action class of each kind; any other kind is the folder picker's back. */
        private val ACTIONS = mapOf(
            0 to "CreateFileFinishAction",
            1 to "ImageSelectionHostAction",
            2 to "TemplateListHostAction",
            3 to "ResultScanFinishAction",
            4 to "ScannedPdfsFinishAction",
            5 to "PdfPageHostAction",
            6 to "DocsListHostAction",
            7 to "DocList2HostAction",
            8 to "DocFragmentHostAction",
            9 to "PinnedListHostAction",
            10 to "LanguageNextAction",
            11 to "InflateBindingAction",
            12 to "FolderBackAction",
            13 to "ToolDetailBackAction",
            14 to "ToolFileBackAction",
            16 to "ImageListBackAction",
            17 to "DocListBackAction",
            -1 to "FolderPickerBackAction"
            )

        /**
         * The action of kind, app.inject.<name>, looked up by name so that each screen builds with
         * its own action alone.
         */
        @Suppress("UNCHECKED_CAST")
        fun actionFor(target: ComponentCallbacks, kind: Int): () -> Any {
            val name = ACTIONS[kind] ?: ACTIONS.getValue(-1)
            return Class.forName("app.inject.$name").getConstructor(ComponentCallbacks::class.java)
                .newInstance(target) as () -> Any
        }
    }
}
