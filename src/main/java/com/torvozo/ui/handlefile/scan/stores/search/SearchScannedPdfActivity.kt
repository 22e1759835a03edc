/*
 * Runs a search over scanned PDFs the same way the image search does. Each edit of the search box
 * calls PdfSearchViewModel.search, and the state LiveData is rendered by the observer set up in
 * setupViews. Unlike the image screen, the list lives in the view model. EventBus events for
 * renamed or removed files therefore become view model calls, after which the whole adapter is
 * redrawn. Tapping a result opens a DocOptionsFragment sheet, and toggling it with isToggle true
 * opens a DocLoadingDialog.
 */
package com.torvozo.ui.handlefile.scan.stores.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.torvozo.data.model.DocFile
import com.torvozo.data.model.Option
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.SearchScannedPdfBinding
import app.dialog.DocLoadingDialog
import app.dialog.DocOptionsFragment
import app.documents.DocFileActionListener
import app.event.RemoveFileEvent
import app.event.UpdateDocFileEvent
import app.inject.BaseHiltActivity
import java.io.File
import app.util2.CommonUtils
import app.model2.FileMeta
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.search.PdfSearchViewModel
import app.dialog.FunctionObserverAdapter
import app.dialog.UiActionHandler
import app.scanlist.ScannedFileAdapter
import listener.ScannedPdfListener
import androidx.core.os.bundleOf

@AndroidEntryPoint
class SearchScannedPdfActivity : BaseHiltActivity(5), DocFileActionListener {
    companion object {
        const val defaultIndex = 0
    }
    /**
     * The viewModels delegate creates this on first use and keeps it across configuration changes.
     */
    val viewModel: PdfSearchViewModel by viewModels()

    override val binding: SearchScannedPdfBinding get() = viewBinding as SearchScannedPdfBinding

    lateinit var scannedPdfAdapter: RecyclerView.Adapter<*>

    override fun inflateBinding(): SearchScannedPdfBinding {
        return SearchScannedPdfBinding.inflate(layoutInflater)
    }

    fun clearSearch() {
        binding.searchInput.clearFocus()
        binding.searchInput.setText("")
        val imm = binding.searchInput.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
    }

    override fun onDocSelected(docFile: DocFile) {

    }

    override fun observeData() {
        binding.toolbarBackId.setOnClickListener { finish() }
        binding.clearButton.setOnClickListener { clearSearch() }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.search(s.toString())
            }
        })
    }

    override fun restoreState(savedInstanceState: Bundle?) {}

    override fun setupViews() {
        // As on the image screen: the list's adapter, and the results fill it or show the empty view.
        scannedPdfAdapter = ScannedFileAdapter(ScannedPdfListener(this, 10))
        binding.resultsView.adapter = scannedPdfAdapter
        viewModel.state.observe(this, FunctionObserverAdapter(UiActionHandler(this, 7), 0))
    }

    override fun onDocItemClick(docFile: DocFile, position: Int) {
        // No fragment tag is given here, unlike on the image screen, so the sheet cannot be found
        // by tag later.
        DocOptionsFragment().apply {
            arguments = bundleOf("arg_doc_file" to docFile, "position_adapter" to null)
        }.show(supportFragmentManager, null)
    }

    override fun onDocToggled(docFile: DocFile, position: Int, isToggle: Boolean) {
        if (isToggle) DocLoadingDialog().apply { arguments = bundleOf("arg_doc_file" to docFile) }
            .show(supportFragmentManager, null)
    }

    override fun onOptionSelected(option: Option, docFile: DocFile) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        when (event) {
            is UpdateDocFileEvent -> {
                // Old and new files are both passed as file info values. The changed position is
                // not known here, so the whole list is redrawn.
                viewModel.updateItem(
                    CommonUtils.toFileInfo(event.oldFile),
                    CommonUtils.toFileInfo(event.docFile)
                )
                scannedPdfAdapter.notifyDataSetChanged()
            }
            is RemoveFileEvent -> {
                val docFile = event.docFile
                val filePath = docFile.file
                val isFavorite = docFile.isFavorite
                // If the file no longer exists, File.lastModified returns 0, and the meta carries
                // 0. The path goes into name and the favorite flag into ready.
                val lastModified = File(filePath).lastModified()
                val fileMeta = FileMeta()
                fileMeta.name = filePath
                fileMeta.lastModified = lastModified
                fileMeta.ready = isFavorite
                viewModel.removeItem(fileMeta)
                scannedPdfAdapter.notifyDataSetChanged()
            }
        }
    }

    fun initObservers() {
        // Each state emission hides the loading view, whatever the state holds.
        viewModel.state.observe(this) {
            binding.loadingView.visibility = View.GONE
        }
    }
}
