package app.toolbar

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding2.MainSearchBinding
import app.binding2.ToolbarBinding

/**
 * The title bar of the screens built on the shared search bar (MainSearchBinding) or the search
 * toolbar (ToolbarBinding, title and close only): title, colours,
 * back icon, and what the back and menu buttons do. [kind] tells the screens' bars apart.
 */
class SignatureController(@JvmField val kind: Int) {
    /** The bar's views; set by the screen before [configure]. */
    @JvmField var searchBinding: ViewBinding? = null
    @JvmField var activity: Activity? = null
    private var anchor: View? = null
    private var menuAction: Any? = null
    private var backAction: Any? = null

    /** The back button runs [onBack] (a Function1 of the view, or a click listener); without one it closes the screen. */
    fun attach(activity: Activity, anchor: View?, onBack: Any?) {
        this.activity = activity
        this.anchor = anchor
        this.backAction = onBack
    }

    /** The menu button runs [onMenu]. */
    fun setListener(onMenu: Any?) {
        this.menuAction = onMenu
    }

    /** Whether a search field is open in the bar's search container (a child shown in it). */
    fun isEditing(): Boolean {
        val container = (searchBinding as? MainSearchBinding)?.searchContainer ?: return false
        return container.childCount > 0 && container.visibility == View.VISIBLE
    }

    /** Closes the open search field: the container is emptied and hidden. */
    fun finishEditing() {
        (searchBinding as? MainSearchBinding)?.searchContainer?.let {
            it.removeAllViews()
            it.visibility = View.GONE
        }
    }

    private fun run(action: Any?, view: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        when (action) {
            is View.OnClickListener -> action.onClick(view)
            is Function1<*, *> -> (action as Function1<Any?, Any?>).invoke(view)
            is Function0<*> -> action.invoke()
            else -> return false
        }
        return true
    }

    companion object {
        /**
         * Shows [title] on the bar; a colour or icon given as 0 keeps the layout's own. [flags]
         * tells which parts the screen left to the bar's defaults.
         */
        @JvmStatic
        fun configure(
            actionBarHelper: SignatureController,
            title: String?,
            titleColorRes: Int,
            iconTintRes: Int,
            backgroundColorRes: Int,
            backIconRes: Int?,
            flags: Int,
        ) {
            val toolbar = actionBarHelper.searchBinding as? ToolbarBinding
            if (toolbar != null) {
                // The new-file screen's bar: the title in the middle, the close button goes back.
                toolbar.titleText.text = title
                toolbar.closeLayout.setOnClickListener { view ->
                    if (!actionBarHelper.run(actionBarHelper.backAction, view)) actionBarHelper.activity?.finish()
                }
                return
            }
            val bar = actionBarHelper.searchBinding as? MainSearchBinding ?: return
            val context = bar.root.context
            bar.tvRecent.text = title
            if (titleColorRes != 0) bar.tvRecent.setTextColor(ContextCompat.getColor(context, titleColorRes))
            if (backgroundColorRes != 0) bar.header.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
            if (backIconRes != null && backIconRes != 0) bar.icon.setImageResource(backIconRes)
            if (iconTintRes != 0) bar.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, iconTintRes))
            bar.back.setOnClickListener { view ->
                if (!actionBarHelper.run(actionBarHelper.backAction, view)) actionBarHelper.activity?.finish()
            }
            bar.menu.setOnClickListener { view -> actionBarHelper.run(actionBarHelper.menuAction, view) }
        }
    }
}
