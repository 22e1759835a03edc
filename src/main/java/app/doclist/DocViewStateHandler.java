/*
 * One Function1 class that does eight jobs for DocListFragment2, chosen by mode. There are
 * observers for the selection list, the selection-mode flag, the current User and a loading flag,
 * a handler for tapping an item, and three view click handlers for a prompt banner and the upgrade
 * entry. The handlers share the fragment's adapter, binding, prefs and shared view model, and they
 * throw if the adapter or prefs are read before being assigned. Modes 2 and 5 work as a pair. Mode
 * 5 records each time the user closes the banner, and mode 2 reads those counts and times to
 * decide whether to show it.
 */
package app.doclist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.binding2.DocListBinding;
import app.core.AppContext;
import app.docs.DocFileAdapter;
import app.docs2.DocTypes;
import app.share.FileHelper;
import app.storage.AppPreferences;
import app.util.AppUtils;
import app.util2.CommonUtils;

import com.App;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.User;
import com.torvozo.ui.home.MainDocActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsViewModel;

public final class DocViewStateHandler implements Function1 {
    /**
     * Modes 0 to 6 each have a case; any other value falls to the loading-flag handler.
     */
    public final int mode;
    public final DocListFragment2 fragment;

    public DocViewStateHandler(DocListFragment2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        String string;
        Unit unit = Unit.INSTANCE;
        DocListFragment2 docListFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // The all-selected state is derived from the adapter's own items, not from the
                // list passed in.
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                DocFileAdapter docFileAdapter = docListFragment.adapter;
                if (docFileAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
                Iterable iterable = (Iterable) docFileAdapter.items;
                boolean z2 = iterable instanceof Collection;
                z = true;
                // An empty item collection skips the loop and keeps z true, so an empty list
                // counts as all selected.
                if (!z2 || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        // Stops at the first unselected item. For items [selected, unselected,
                        // selected], z becomes false at the second item.
                        if (!((DocFile) it.next()).isSelected()) {
                            z = false;
                            break;
                        }
                    }
                }
                // Kept in step so that the select-all click in DocClickHandler flips from the true
                // current state.
                docFileAdapter.highlightEnabled = z;
                // When every item is selected the button shows label_self; otherwise it shows
                // select_text.
                if (z) {
                    TextView textView = ((DocListBinding) docListFragment.getBinding()).textAction;
                    string = docListFragment.getString(R.string.label_self);
                    textView.setText(string);
                } else {
                    TextView textView2 = ((DocListBinding) docListFragment.getBinding()).textAction;
                    string = docListFragment.getString(R.string.select_text);
                    textView2.setText(string);
                }
                RecyclerView.Adapter adapter = docListFragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return unit;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                // The select button shows only in selection mode with at least one file loaded.
                // Otherwise it is made invisible, which keeps its layout space.
                if (bool.booleanValue() && (!docListFragment.docFiles.isEmpty())) {
                    TextView textView3 = ((DocListBinding) docListFragment.getBinding()).textAction;
                    Intrinsics.checkNotNullExpressionValue(textView3, "btnSelect");
                    com.bumptech.glide.AppHelpers.visible(textView3);
                } else {
                    TextView textView4 = ((DocListBinding) docListFragment.getBinding()).textAction;
                    Intrinsics.checkNotNullExpressionValue(textView4, "btnSelect");
                    com.bumptech.glide.AppHelpers.invisible(textView4);
                }
                DocFileAdapter docFileAdapter2 = docListFragment.adapter;
                if (docFileAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
                docFileAdapter2.selectionMode = bool.booleanValue();
                // Leaving selection mode clears every item's selected flag, so entering it again
                // starts with nothing selected.
                if (!bool.booleanValue()) {
                    Iterator it2 = ((List) docFileAdapter2.items).iterator();
                    while (it2.hasNext()) {
                        ((DocFile) it2.next()).setSelected(false);
                    }
                }
                docFileAdapter2.notifyDataSetChanged();
                return unit;
            }
            case 2: {
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                String str;
                // The page type picks both the view model's file-type filter and the label used in
                // the empty-list text. Unknown values fall back to ALL, while a null pageType
                // makes the string switch throw NullPointerException.
                switch (docListFragment.pageType) {
                    case "PAGE_TXT":
                        docListFragment.getViewModel().setFileType(DocTypes.TEXT.getId());
                        str = docListFragment.getString(R.string.home_page_menu_txt);
                        break;
                    case "PAGE_PDF":
                        docListFragment.getViewModel().setFileType(DocTypes.PDF.getId());
                        str = docListFragment.getString(R.string.home_page_menu_pdf);
                        break;
                    case "PAGE_ALL":
                        docListFragment.getViewModel().setFileType(DocTypes.ALL.getId());
                        str = docListFragment.getString(R.string.home_page_menu_all);
                        break;
                    case "PAGE_EXCEL":
                        docListFragment.getViewModel().setFileType(DocTypes.EXCEL.getId());
                        str = docListFragment.getString(R.string.home_page_menu_excel);
                        break;
                    case "PAGE_HWP":
                        docListFragment.getViewModel().setFileType(DocTypes.HWP.getId());
                        str = docListFragment.getString(R.string.home_page_menu_hwp);
                        break;
                    case "PAGE_POWERPOINT":
                        docListFragment.getViewModel().setFileType(DocTypes.POWERPOINT.getId());
                        str = docListFragment.getString(R.string.home_page_menu_powerpoint);
                        break;
                    case "PAGE_WORD":
                        docListFragment.getViewModel().setFileType(DocTypes.WORD.getId());
                        str = docListFragment.getString(R.string.home_page_menu_word);
                        break;
                    default:
                        docListFragment.getViewModel().setFileType(DocTypes.ALL.getId());
                        str = docListFragment.getString(R.string.home_page_menu_all);
                        break;
                }
                Intrinsics.checkNotNull(str);
                // The type label is inserted into the no-files-found message.
                String string2 = docListFragment.getString(R.string.home_no_files_found, str);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                ((DocListBinding) docListFragment.getBinding()).secondaryText.setText(string2);

                // Hides the prompt when the close count is above 3, when there is no current file,
                // or on the ALL page.
                if (user.getCountCloseDefault() > 3 || docListFragment.currentFile == null || Intrinsics.areEqual(docListFragment.pageType, "PAGE_ALL")) {
                    com.bumptech.glide.AppHelpers.gone(((DocListBinding) docListFragment.getBinding()).contentLayout);
                    // 2592000000 ms is 30 days (30 × 86400000). When timeCloseOver is no more than
                    // 30 days before now, the close count is reset to 0 and the user is saved. For
                    // example, closing 10 days ago resets the count; closing 40 days ago leaves
                    // it.
                    if (user.getTimeCloseOver() + 2592000000L >= System.currentTimeMillis()) {
                        user.setCountCloseDefault(0);
                        AppPreferences appPreferences = docListFragment.prefs;
                        if (appPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                            throw null;
                        }
                        appPreferences.setUser(user);
                    }
                } else {
                    Context requireContext = docListFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // Checks whether some external app can open the current file for the active
                    // type.
                    boolean canOpenWithExternalApp = AppUtils.canOpenWithExternalApp(requireContext, docListFragment.currentFile, docListFragment.getViewModel().currentType);
                    // The prompt is considered only when timeCloseDefaultList and the current time
                    // give different strings under formatDate with argument 2.
                    if (!FileHelper.formatDate(2, user.getTimeCloseDefaultList()).equals(FileHelper.formatDate(2, System.currentTimeMillis()))) {
                        App ins = App.instance;
                        // Shown only if it was not closed earlier in this process and no external
                        // app can open the file; every other path ends at gone below.
                        if (!AppContext.getInstance().defaultPromptClosed && !canOpenWithExternalApp) {
                            com.bumptech.glide.AppHelpers.visible(((DocListBinding) docListFragment.getBinding()).contentLayout);
                            return unit;
                        }
                    }
                    com.bumptech.glide.AppHelpers.gone(((DocListBinding) docListFragment.getBinding()).contentLayout);
                }
                return unit;
            }
            case 3: {
                DocFile docFile = (DocFile) obj;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "it");
                // A file missing from disk shows a toast and leaves the selection unchanged.
                if (!new File(docFile.getFile()).exists()) {
                    CommonUtils.showToast(docListFragment, R.string.msg_error_delete_file);
                } else {
                    Object d = docListFragment.getSharedViewModel().premiumLive.getValue();
                    // premiumLive must already hold a value, or checkNotNull throws. When it is
                    // true, a tap toggles selection; when it is false, the document opens.
                    Intrinsics.checkNotNull(d);
                    if (((Boolean) d).booleanValue()) {
                        docFile.setSelected(!docFile.isSelected());
                        docListFragment.getViewModel().updateSelection();
                    } else {
                        FragmentActivity requireActivity = docListFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        AppUtils.openDocumentFromFile(requireActivity, docFile, 30);
                    }
                }
                return unit;
            }
            case 4: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // With no current file the click does nothing.
                if (docListFragment.currentFile != null) {
                    Context requireContext2 = docListFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    AppUtils.viewFileExternally(requireContext2, docListFragment.currentFile);
                }
                return unit;
            }
            case 5: {
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                Intrinsics.checkNotNullParameter(view2, "it");
                App ins2 = App.instance;
                // Sets the process-wide flag so the mode 2 handler does not show the prompt again
                // in this process.
                AppContext.getInstance().defaultPromptClosed = true;
                com.bumptech.glide.AppHelpers.gone(((DocListBinding) docListFragment.getBinding()).contentLayout);
                AppPreferences appPreferences2 = docListFragment.prefs;
                if (appPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                User user2 = appPreferences2.getUser();
                // Each close adds one to the count, and the third close records timeCloseOver. For
                // example, a count of 2 becomes 3 and sets the time. Mode 2 hides the prompt
                // outright only above 3.
                user2.setCountCloseDefault(user2.getCountCloseDefault() + 1);
                if (user2.getCountCloseDefault() >= 3) {
                    user2.setTimeCloseOver(System.currentTimeMillis());
                }
                AppPreferences appPreferences3 = docListFragment.prefs;
                if (appPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                // The user is saved before the shared view model reads it back below.
                appPreferences3.setUser(user2);

                PrefsViewModel sharedViewModel = docListFragment.getSharedViewModel();
                // Republishes the user as stored in prefs, so observers of themeLive see the new
                // counters.
                sharedViewModel.themeLive.setValue(sharedViewModel.prefs.getUser());

                return unit;
            }
            case 6: {
                View view3 = (View) obj;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                Intrinsics.checkNotNullParameter(view3, "it");
                ((MainDocActivity) docListFragment.mainActivityLazy.getValue()).onChoice(true, true);
                return unit;
            }
            default: {
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                // Documents reload only when the flag turns false; a true value does nothing.
                if (!bool2.booleanValue()) {
                    docListFragment.loadDocs();
                }
                return unit;
            }
        }
    }
}
