/*
 * Runs a search over scanned images. Every edit of the search box goes to
 * ScannedImageSearchViewModel.search, and the view model's state LiveData drives the result list
 * through the observer registered in initObservers. Tapping a result opens a DocOptionsFragment
 * sheet, and toggling one can open a DocLoadingDialog. EventBus events for removed or renamed
 * files change the adapter's items directly, matched by file path, so those handlers depend on the
 * lateinit adapter that setupViews creates. The back key first leaves the search box, and only a
 * second press closes the screen.
 */
package com.torvozo.ui.handlefile.scan.stores.search

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.docaction.OptionAction
import app.dialog.FunctionObserverAdapter
import app.dialog.UiActionHandler
import app.model2.SavedKey
import app.scanresult.ScanActionCallback
import com.torvozo.R
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.Option
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.SearchScannedImageBinding
import app.dialog.DocLoadingDialog
import app.dialog.DocOptionsFragment
import app.dialog.FileActionCallback
import app.docaction.ImageListAdapter
import app.documents.DocFileActionListener
import app.event.RemoveFileEvent
import app.event.UpdateDocFileEvent
import app.inject.BaseHiltActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.docs2.DocFileProvider
import app.search.ScannedImageSearchViewModel
import app.util.AppUtils
import androidx.core.os.bundleOf

@AndroidEntryPoint
class SearchScannedImageActivity : BaseHiltActivity(4), DocFileActionListener, FileActionCallback {
    companion object {
        const val defaultIndex = 0
    }
    @JvmField
    var selectedOption: Option? = null
    lateinit var adapter: ImageListAdapter
    @JvmField
    val viewModel = viewModels<ScannedImageSearchViewModel>()

    override val binding: SearchScannedImageBinding get() = viewBinding as SearchScannedImageBinding

    override fun inflateBinding(): SearchScannedImageBinding {
        return SearchScannedImageBinding.inflate(layoutInflater)
    }

    override val isResultScreen: Boolean get() {
        return true
    }

    /**
     * Focus is cleared first, so the next back press finishes the screen. Clearing the text also
     * triggers afterTextChanged, which sends an empty query to search.
     */
    fun clearSearch() {
        binding.searchInput.clearFocus()
        binding.searchInput.setText("")
        val imm = binding.searchInput.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
    }

    override fun onDocSelected(docFile: DocFile) {

    }

    fun handleBack() {
        if (binding.searchInput.hasFocus()
        ) {
            Log.d("log_test_123", "onFinishActivity has focus")
            clearSearch()
        } else {
            Log.d("log_test_123", "onFinishActivity has finish")
            finish()
        }
    }

    override fun observeData() {
        // The toolbar arrow finishes at once, without the focus check that handleBack applies to
        // the back key.
        binding.toolbarBackId.setOnClickListener { finish() }
        binding.clearButton.setOnClickListener { clearSearch() }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs on every keystroke, so each edit starts a new search with the full current
                // text.
                viewModel.value.search(s.toString())
            }
        })
    }

    override fun restoreState(savedInstanceState: Bundle?) {}

    override fun setupViews() {
        val handler = Handler(Looper.getMainLooper())
        // After 500 ms the box takes focus unless the user has already focused it. The keyboard
        // call is posted so it runs after the focus request has been handled.
        handler.postDelayed({
            if (!binding.searchInput.hasFocus()) {
                binding.searchInput.requestFocus()
                binding.searchInput.post {
                    AppUtils.showKeyboard(binding.searchInput)
                }
            }
        }, 500)
        binding.searchInput.setTextColor(ContextCompat.getColor(this, R.color.white))
        // The night bits of uiMode pick both the background and the status bar color. Any value
        // other than UI_MODE_NIGHT_YES, including an undefined mode, takes the second color.
        val uiMode = resources.configuration.uiMode
        when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.rootSearchId.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_f2f3f5
                    )
                )
                window.statusBarColor = ContextCompat.getColor(this, R.color.color_f2f3f5)
            }
            else -> {
                binding.rootSearchId.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_313030
                    )
                )
                window.statusBarColor = ContextCompat.getColor(this, R.color.color_313030)
            }
        }
        // Run a query that was queued while the view model was paused
        viewModel.value.ready = true
        val pendingQuery = viewModel.value.pendingQuery
        if (pendingQuery != null) {
            viewModel.value.pendingQuery = null
            viewModel.value.search(pendingQuery)
        }
        // A thumbnail click opens the file's option sheet.
        adapter = ImageListAdapter(ScanActionCallback(this, 2))

        binding.resultsView.adapter = adapter
        initObservers()
    }

    fun initObservers() {
        // Loading shows the spinner, a result fills the list or shows the empty view.
        viewModel.value.state.observe(this, FunctionObserverAdapter(UiActionHandler(this, 6), 0))
    }

    override fun onDocItemClick(docFile: DocFile, position: Int) {
        // The sheet gets the file under arg_doc_file and a null position_adapter, and the class
        // name serves as its fragment tag.
        DocOptionsFragment().apply {
            arguments = bundleOf("arg_doc_file" to docFile, "position_adapter" to null)
        }.show(supportFragmentManager, DocOptionsFragment::class.java.name)
    }

    override fun onDocToggled(docFile: DocFile, position: Int, isToggle: Boolean) {
        // The loading dialog opens only when isToggle is true, but the item is deselected and its
        // row rebound in both cases, so no row stays marked as selected.
        if (isToggle) DocLoadingDialog().apply { arguments = bundleOf("arg_doc_file" to docFile) }
            .show(supportFragmentManager, DocLoadingDialog::class.java.name)

        docFile.isSelected = false
        adapter.notifyItemChanged(position)
    }

    override fun onFileSelected(docFile: DocFile) {
        selectedOption?.let {
            onOptionSelected(it, docFile)
        } ?: AppUtils.showToast(this, R.string.no_operation_selected)
    }

    override fun onOptionSelected(option: Option, docFile: DocFile) {
        // The file, the dialogLoading dialog and an OptionAction bound to this screen, the file
        // and the option are all handed to DocFileProvider.processPdf.
        DocFileProvider.processPdf(docFile, null, dialogLoading, OptionAction(this, docFile, option, 2), 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveFile(event: RemoveFileEvent) {
        val adapterData = adapter.items
        // Items are matched by their SavedKey key against the event's file path. When nothing
        // matches, firstOrNull gives null and indexOf returns -1, so the handler returns early.
        // Every item value must be a SavedKey, or the cast throws.
        val indexEvent = adapterData.indexOf(adapterData.firstOrNull { (it.value as SavedKey).key == event.docFile.file })
        if (indexEvent < 0) return
        adapterData.removeAt(indexEvent)
        adapter.notifyItemRemoved(indexEvent)
        // Rebinds the rows after the removed one so they pick up their new positions. For example,
        // with 5 items and index 1 removed, 4 remain and rows 1 to 3 are rebound (count 4 - 1 =
        // 3).
        adapter.notifyItemRangeChanged(indexEvent, adapter.items.size - indexEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onUpdateDocFile(event: UpdateDocFileEvent) {
        val list = adapter.items
        val indexEvent = list.indexOf(list.firstOrNull { (it.value as SavedKey).key == event.oldFile.file })
        if (indexEvent < 0) return
        (list[indexEvent].value as SavedKey?)?.key = event.docFile.file
        adapter.notifyItemChanged(indexEvent)
    }

    override fun onNameEntered(name: String?) {

    }

    override fun onBackPressed() {
        handleBack()
    }
}
