/*
 * Runs a feedback form screen. inflateBinding resolves each required view into an
 * ActivityFeedbackBinding, and observeData attaches click, text and spinner listeners that each
 * receive this activity. restoreState styles the header and footer, restores the success-dialog
 * flag, takes the feedback type from the intent and preselects it in the type spinner.
 * shouldShowSuccessDialog is written to saved state and used once in onResume. Dependency setup
 * goes through a lazily created ActivityComponentManager, and onInject runs once a context is
 * available.
 */
package com.torvozo.ui.setting

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import widget.ItemSelectedListener
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding2.ActivityFeedbackBinding
import app.dialog.MultiTextWatcher
import app.dialog.SimpleDialogFragment
import app.ui.listener.FeedbackClickListener
import app.ui.listener.TypeFeedbackAdapter
import app.ui2.BaseActivity2
import com.bumptech.glide.AppHelpers
import com.torvozo.R
import app.ui.listener.FeedbackComponent
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.CustomSpinner
import com.torvozo.data.model.TypeFeedback
import dagger.hilt.android.internal.managers.ActivityComponentManager
import androidx.viewbinding.ViewBindings

class FeedbackActivity : BaseActivity2(), GeneratedComponentManager<Any> {

    init {
        // Registered in the constructor so injection happens as soon as a context exists; the
        // injected flag in onInject keeps a repeated callback from injecting twice.
        addOnContextAvailableListener { onInject() }
    }

    private lateinit var adapterSpinnerSuggestion: TypeFeedbackAdapter
    /**
     * The spinner adapter is built over this same list, so entries added here are the choices
     * shown.
     */
    private val feedbackTypes = ArrayList<TypeFeedback>()
    /**
     * Within this class only the spinner events listener writes this, and it always writes true.
     */
    var isSpinnerEnabled = true
    /**
     * Narrows the base binding to the feedback layout type; the cast throws if the base holds any
     * other binding.
     */
    override val viewBinding: ActivityFeedbackBinding get() = super.viewBinding as ActivityFeedbackBinding
    override fun inflateBinding(): ActivityFeedbackBinding {
        val view = layoutInflater.inflate(2131558430, null, false)
        // Binds each required view by id; the last id tried names the missing view.
        var missingId = 2131362064
        val frame = ViewBindings.findChildViewById(view, 2131362064) as FrameLayout?
        if (frame != null) {
            missingId = 2131362098
            val submit = ViewBindings.findChildViewById(view, 2131362098) as TextView?
            if (submit != null) {
                missingId = 2131362332
                val input = ViewBindings.findChildViewById(view, 2131362332) as EditText?
                if (input != null) {
                    missingId = 2131362597
                    val imageClose = ViewBindings.findChildViewById(view, 2131362597) as ImageView?
                    if (imageClose != null) {
                        missingId = 2131362716
                        val header = ViewBindings.findChildViewById(view, 2131362716) as LinearLayout?
                        if (header != null) {
                            missingId = 2131362761
                            val footer = ViewBindings.findChildViewById(view, 2131362761) as LinearLayout?
                            if (footer != null) {
                                missingId = 2131363481
                                val spinner = ViewBindings.findChildViewById(view, 2131363481) as CustomSpinner?
                                if (spinner != null) {
                                    missingId = 2131363626
                                    // This view is checked for presence but is not passed into the
                                    // binding.
                                    if (ViewBindings.findChildViewById(view, 2131363626) as TextView? != null) {
                                        return ActivityFeedbackBinding(
                                            view as ConstraintLayout, frame, submit, input, imageClose,
                                            header, footer, spinner
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first view not found into a resource name. For example, if the input
        // is found but imageClose is not, missingId still holds the imageClose id when the chain
        // falls through.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
    }

    override fun observeData() {
        // The frame, submit and close views share the FeedbackClickListener class and differ only
        // by the selectors 0, 1 and 2.
        viewBinding.frame.setOnClickListener(FeedbackClickListener(this, 0))
        viewBinding.submit.setOnClickListener(FeedbackClickListener(this, 1))
        viewBinding.feedbackInput.addTextChangedListener(MultiTextWatcher(this, 9))
        viewBinding.typeSpinner.onItemSelectedListener = ItemSelectedListener(this, 2)
        viewBinding.typeSpinner.setSpinnerEventsListener {
            isSpinnerEnabled = true
        }
        viewBinding.imageClose.setOnClickListener(FeedbackClickListener(this, 2))
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        viewBinding.footer.background = ContextCompat.getDrawable(this, R.drawable.bgr_background_shape_radian_8dp)
        // Masks uiMode to its night bits, so the day header colour is applied in every case except
        // explicit night, including an undefined night mode.
        if (resources.configuration.uiMode.and(android.content.res.Configuration.UI_MODE_NIGHT_MASK)
            != android.content.res.Configuration.UI_MODE_NIGHT_YES
        ) {
            viewBinding.header.setBackgroundColor(getColor(R.color.color_status_day))
        }
        // A null bundle on first launch or a missing key both give false, so the dialog is shown
        // only when saved state recorded it.
        shouldShowSuccessDialog = savedInstanceState?.getBoolean("key_send_feed_back") ?: false
        AppHelpers.backgroundColors(0, 0, 7, viewBinding.imageClose)
        // Falls back to the suggestion label when the extra is null or empty. The result is later
        // compared with each entry's content to choose the preselected item.
        feedbackType = if (intent?.getStringExtra("key_type_feedback").isNullOrEmpty()) {
            getString(R.string.feedback_suggestion)
        } else intent?.getStringExtra("key_type_feedback").toString()
        // Submit starts disabled until some caller passes true.
        updateSubmitButton(false)
        // A failure while requesting focus or the keyboard only prints a trace, so the spinner
        // setup below still runs.
        try {
            viewBinding.feedbackInput.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(viewBinding.feedbackInput, InputMethodManager.SHOW_IMPLICIT)

        } catch (e: Exception) {
            e.printStackTrace()

        }

        feedbackTypes.add(TypeFeedback(getString(R.string.feedback_suggestion)))
        feedbackTypes.add(TypeFeedback(getString(R.string.feedback_bug_report)))
        feedbackTypes.add(TypeFeedback(getString(R.string.feedback_compliment)))
        feedbackTypes.add(TypeFeedback(getString(R.string.feedback_other_question_complaint)))
        feedbackTypes.add(TypeFeedback(getString(R.string.issue_toast)))

        adapterSpinnerSuggestion = TypeFeedbackAdapter(this, feedbackTypes)
        viewBinding.typeSpinner.adapter = adapterSpinnerSuggestion
        // Every entry whose content equals feedbackType is marked selected, and with several
        // matches the last setSelection wins. An unknown type matches nothing, so the spinner
        // keeps its default position.
        feedbackTypes.forEachIndexed { index, typeFeedback ->
            if (typeFeedback.content == feedbackType) {
                typeFeedback.isSelect = true
                viewBinding.typeSpinner.setSelection(index)
            }
        }
    }


    /**
     * Both branches set the same four properties, so the look always follows isEnabled. For
     * example, false gives the disabled background, the text_disabled colour and alpha 0.5.
     */
    fun updateSubmitButton(isEnabled: Boolean) {
        if (isEnabled) run {
            viewBinding.submit.setBackgroundResource(R.drawable.bg_button_enabled)
            viewBinding.submit.setTextColor(getColor(R.color.white))
            viewBinding.submit.isEnabled = isEnabled
            viewBinding.submit.alpha = 1f
        } else {
            viewBinding.submit.setBackgroundResource(R.drawable.bg_button_disabled)
            viewBinding.submit.setTextColor(getColor(R.color.text_disabled))
            viewBinding.submit.isEnabled = isEnabled
            viewBinding.submit.alpha = 0.5f
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * Set in onCreate only when the application is a GeneratedComponentManager and stays null
     * otherwise, hence the safe call in onDestroy.
     */
    private var viewModelHelper: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked first check in componentManager sees a fully constructed instance.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    /**
     * Wraps the default factory with Hilt's activity factory so view models created here can get
     * injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            viewModelHelper = componentManager().getSavedStateHandleHolder()
            // An invalid holder receives the default creation extras before view models read their
            // saved-state handles.
            if (viewModelHelper!!.isInvalid) {
                viewModelHelper!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHelper?.clear()

    }

    /**
     * The outer check skips the lock once the manager exists. The inner check under componentLock
     * stops two threads from each building one.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    @JvmField
    var injected = false

    /**
     * The cast result is discarded. The call only makes sure the component exists and is a
     * FeedbackComponent, and it throws ClassCastException otherwise.
     */
    protected fun onInject() {
        if (!injected) {
            injected = true
            generatedComponent() as FeedbackComponent
        }
    }

    @JvmField
    var shouldShowSuccessDialog: Boolean = false
    /**
     * Assigned only in restoreState; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedbackType: String

    override fun onResume() {
        super.onResume()
        // The dialog is shown once; the flag is cleared so later resumes do not show it again.
        if (shouldShowSuccessDialog) {
            shouldShowSuccessDialog = false
            SimpleDialogFragment().show(
                supportFragmentManager,
                SimpleDialogFragment::class.java.simpleName
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves a still-pending flag, so a recreation before onResume has used it still shows the
        // dialog once.
        outState.putBoolean("key_send_feed_back", shouldShowSuccessDialog)
    }
}
