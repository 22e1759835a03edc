package app.callback;

import com.torvozo.data.model.DocFile;

import java.util.Iterator;

import app.convert.ConvertViewModel;
import app.range.FileAndImageAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.tools.ToolSelectFragment;

/**
 * Result of the PDF check that ToolSelectFragment.onFileClicked starts for an unselected file
 * (kind 12), which reports whether the PDF needs a password. A PDF that opens becomes selected: one at a time (loading false) it goes to
 * selectDocFile with every other file cleared, otherwise the whole selection goes to
 * setSelectedDocs. A locked file stays unselected. The loading shown by
 * onFileClicked ends either way.
 */
public final class PdfPageBinding implements Function1 {
    public final int kind;
    public final ToolSelectFragment fragment;
    public final DocFile file;

    public PdfPageBinding(int kind, ToolSelectFragment fragment, DocFile file) {
        this.kind = kind;
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final Object invoke(Object passwordRequired) {
        ConvertViewModel viewModel = fragment.getViewModel();
        viewModel.hideLoading();
        if (((Boolean) passwordRequired).booleanValue()) {
            return Unit.INSTANCE;
        }
        FileAndImageAdapter adapter = fragment.toolAdapter;
        if (!viewModel.loading) {
            Iterator it = adapter.items.iterator();
            while (it.hasNext()) {
                ((DocFile) it.next()).setSelected(false);
            }
            viewModel.selectDocFile(file);
        } else {
            file.setSelected(true);
            viewModel.setSelectedDocs(adapter.getSelectedItems(), true);
        }
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
