/*
 * Lets the user pick how items are sorted: one of four sort keys, plus ascending or descending
 * order. inflateBinding binds the layout by hand, and restoreState reads the Filter passed in the
 * arguments and shows the current choice. Each click handler changes one field of that Filter,
 * calls updateFilterState to refresh the activated views, and passes the Filter to the
 * FilterListener found in onAttach. Every handler and updateFilterState read filter, which is
 * lateinit and is set only in restoreState.
 */
package app.documents

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.DialogFilterBinding
import com.bumptech.glide.AppHelpers
import com.torvozo.data.model.Filter
import androidx.viewbinding.ViewBindings
import app.R

class FilterBottomDialog : HiltInjectedDialogFragment<DialogFilterBinding>() {
    override fun inflateBinding(): DialogFilterBinding {
        // The layout is inflated with no parent, and its root must be a ConstraintLayout because
        // of the cast when the binding is built.
        val view = layoutInflater.inflate(R.layout.dialog_filter, null, false)
        // Id of the view being looked up; names the missing view if a lookup fails.
        var id = 0
        // A missing view makes return@run leave this block and fall through to the throw below,
        // while success returns from inflateBinding directly.
        run {
            id = 2131362566
            val frameLayout = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@run
            id = 2131362570
            val imageView1 = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362589
            val imageView2 = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362600
            val imageView3 = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362646
            val imageView4 = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362647
            val imageView5 = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362648
            val imageView6 = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362738
            // This view is required but not kept in the binding, so a layout without it still
            // fails.
            if (ViewBindings.findChildViewById<View>(view, id) as LinearLayout? == null) return@run
            id = 2131362763
            if (ViewBindings.findChildViewById<View>(view, id) as LinearLayout? == null) return@run
            id = 2131363314
            val relativeLayout1 = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@run
            id = 2131363319
            val relativeLayout2 = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@run
            id = 2131363321
            val relativeLayout3 = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@run
            id = 2131363322
            val relativeLayout4 = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@run
            id = 2131363336
            val relativeLayout5 = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@run
            id = 2131363339
            val relativeLayout6 = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@run
            id = 2131363638
            val textView1 = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363639
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = 2131363642
            val textView2 = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363669
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = 2131363676
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = 2131363680
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = 2131363729
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = 2131363731
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = 2131363734
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            // The arguments must follow the DialogFilterBinding constructor order, because the
            // views are passed by position.
            return DialogFilterBinding(
                view as ConstraintLayout, frameLayout,
                imageView1, imageView2, imageView3, imageView4, imageView5,
                imageView6, relativeLayout1, relativeLayout2, relativeLayout3,
                relativeLayout4, relativeLayout5, relativeLayout6, textView1, textView2
            )
        }
        // id still holds the last ID tried, so the message names the first required view that was
        // not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupViews() {

    }

    override fun observeData() {
        // The indexes 0 to 5 passed to FilterClickListener pick which choice each view stands for.
        binding.k.setOnClickListener(FilterClickListener(this, 0))
        binding.l.setOnClickListener(FilterClickListener(this, 2))
        binding.n.setOnClickListener(FilterClickListener(this, 3))
        binding.m.setOnClickListener(FilterClickListener(this, 1))
        binding.i.setOnClickListener(FilterClickListener(this, 4))
        binding.j.setOnClickListener(FilterClickListener(this, 5))
        // binding.o applies the choice to the listener and closes the sheet; binding.p only
        // closes it.
        AppHelpers.onClick(binding.o, ClickCallback(this, 0))
        AppHelpers.onClick(binding.p, ClickCallback(this, 1))
    }

    /**
     * Set only in restoreState; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var filter: Filter

    override fun restoreState(bundle: Bundle?) {
        // Throws NullPointerException if there are no arguments or they hold no "filter_bundle"
        // entry.
        filter = arguments?.getParcelable<Filter>("filter_bundle")!!
        // The favourite option is shown only when show_fav_bundle is true; a missing flag or
        // missing arguments hide it.
        if (arguments?.getBoolean("show_fav_bundle", false) == true) {
            AppHelpers.visible(binding.k)
        } else {
            AppHelpers.gone(binding.k)
        }
        updateFilterState()
    }

    @JvmField
    var listener: FilterListener? = null
    /**
     * The host activity is tried first, then the parent fragment. If neither implements
     * FilterListener, or there is no parent fragment, the exception is printed and listener stays
     * null, so applyFilter calls are skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as FilterListener
        } catch (e: Exception) {
            try {
                listener = requireParentFragment() as FilterListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A key change keeps the current sort order, and an order change keeps the key. For example,
     * with sort DES, tapping binding.n sets type SIZE and leaves d and g activated.
     */
    private fun onClick(view: View) {
        when (view) {
            binding.k -> {
                // Filter is changed in place before applyFilter, so the listener receives this
                // same object holding the new type.
                filter.type = Filter.Type.FAVORITE_TIME
                updateFilterState()
                listener?.applyFilter(filter)
            }
            binding.l -> {
                filter.type = Filter.Type.TIME
                updateFilterState()
                listener?.applyFilter(filter)
            }
            binding.n -> {
                filter.type = Filter.Type.SIZE
                updateFilterState()
                listener?.applyFilter(filter)
            }
            binding.m -> {
                filter.type = Filter.Type.FILE_NAME
                updateFilterState()
                listener?.applyFilter(filter)
            }
            binding.i -> {
                selectAsc()
            }
            binding.j -> {
                selectDes()
            }
        }
    }

    /**
     * Same steps as a key change, but only the order is set to ascending.
     */
    private fun selectAsc() {
        filter.sort = Filter.Sort.ASC
        updateFilterState()
        listener?.applyFilter(filter)
    }

    private fun selectDes() {
        filter.sort = Filter.Sort.DES
        updateFilterState()
        listener?.applyFilter(filter)
    }

    /**
     * c and d show the sort order, while f, h, e and g show the type. Since each field holds one
     * value, at most one view in each group is activated.
     */
    fun updateFilterState() {
        binding.c.isActivated = filter.sort == Filter.Sort.ASC
        binding.d.isActivated = filter.sort == Filter.Sort.DES
        binding.f.isActivated = filter.type == Filter.Type.FILE_NAME
        binding.h.isActivated = filter.type == Filter.Type.TIME
        binding.e.isActivated = filter.type == Filter.Type.FAVORITE_TIME
        binding.g.isActivated = filter.type == Filter.Type.SIZE
    }
}
