/*
 * Drives the document list screen's header, toolbar and tabs in response to tab changes, selection
 * toggling, search toggling and clicks. Branches 0 to 3 take a tab index or a flag and rewrite
 * views in the fragment's binding and the shared filter view model's LiveData. Entering selection
 * or search sets eventLive to TRUE, and leaving sets it to FALSE. Branches 4, 5 and the default
 * handle view clicks by opening a count dialog, the filter dialog or the premium screen.
 */
package app.doclist;

import app.dialog.FileCountDialog;
import app.intent.IntentFactory;
import androidx.fragment.app.DialogFragment;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.AppHelpers;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.User;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding2.FragmentDocListBinding;
import app.docs2.DocTypes;
import app.filter.FilterDialogs;
import app.util.AppUtils;
import app.util2.CommonUtils;
import prefs.PrefsViewModel;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback class for several fragment events. action picks the branch, obj is that branch's
 * argument cast to its own type, and every branch returns Unit.INSTANCE.
 */
public final class HomeActionLambda implements Function1 {
    /**
     * Fixed at construction. Any value outside 0 to 5 takes the default branch.
     */
    public final int action;
    public final DocListFragment fragment;

    public HomeActionLambda(DocListFragment docListFragment, int action) {
        this.action = action;
        this.fragment = docListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                // obj is a tab position. The pager moves there first, and then a theme colour is
                // picked for the same position.
                Integer num = (Integer) obj;
                DocListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int intValue = num.intValue();
                ((FragmentDocListBinding) fragment.getBinding()).viewPager.setCurrentItem(intValue);
                // The stored user is pushed to themeLive on every tab change, even when it is
                // unchanged.
                User user = fragment.getFilterViewModel().prefs.getUser();
                fragment.getFilterViewModel().themeLive.setValue(user);
                // Each key's position is looked up in tabKeys in turn, and the first match wins. A
                // position that matches none, or a key absent from tabKeys (indexOf gives -1),
                // falls back to the ALL colour. Example: with tabKeys [PAGE_ALL, PAGE_PDF],
                // position 1 fails the first test and matches PAGE_PDF, so the PDF background id
                // is used.
                fragment.getFilterViewModel().themeRes = num.intValue() == fragment.tabKeys.indexOf("PAGE_ALL") ? DocTypes.ALL.getColorBackgroundId() : num.intValue() == fragment.tabKeys.indexOf("PAGE_PDF") ? DocTypes.PDF.getColorBackgroundId() : num.intValue() == fragment.tabKeys.indexOf("PAGE_TXT") ? DocTypes.TEXT.getColorBackgroundId() : num.intValue() == fragment.tabKeys.indexOf("PAGE_POWERPOINT") ? DocTypes.POWERPOINT.getColorBackgroundId() : num.intValue() == fragment.tabKeys.indexOf("PAGE_WORD") ? DocTypes.WORD.getColorBackgroundId() : num.intValue() == fragment.tabKeys.indexOf("PAGE_SCREEN_SHOOT") ? DocTypes.IMAGE.getColorBackgroundId() : num.intValue() == fragment.tabKeys.indexOf("PAGE_HWP") ? DocTypes.HWP.getColorBackgroundId() : num.intValue() == fragment.tabKeys.indexOf("PAGE_EXCEL") ? DocTypes.EXCEL.getColorBackgroundId() : DocTypes.ALL.getColorBackgroundId();
                AppHelpers.backgroundColors(fragment.getFilterViewModel().themeRes, 0, 6, ((FragmentDocListBinding) fragment.getBinding()).toolbarLayout);
                AppHelpers.backgroundColors(fragment.getFilterViewModel().themeRes, 0, 6, ((FragmentDocListBinding) fragment.getBinding()).tabLayout);
                // The status bar is recoloured and switched to light only when the masked uiMode
                // bits equal 16. Otherwise it keeps its current colour.
                if ((fragment.getResources().getConfiguration().uiMode & 48) == 16) {
                    fragment.getMainActivity().getWindow().setStatusBarColor(ContextCompat.getColor(fragment.requireContext(), fragment.getFilterViewModel().themeRes));
                    Window window = fragment.getMainActivity().getWindow();
                    Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                    AppHelpers.lightStatusBar(window, true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // obj is TRUE while selection mode is active, and pull-to-refresh stays disabled
                // for that time.
                Boolean selecting = (Boolean) obj;
                DocListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((FragmentDocListBinding) fragment.getBinding()).refreshLayout.setEnabled(!selecting.booleanValue());
                if (selecting.booleanValue()) {
                    fragment.getFilterViewModel().eventLive.setValue(Boolean.TRUE);
                    AppHelpers.visible(((FragmentDocListBinding) fragment.getBinding()).selectionHeader);
                } else {
                    PrefsViewModel filterViewModel = fragment.getFilterViewModel();
                    Boolean bool = Boolean.FALSE;
                    filterViewModel.eventLive.setValue(bool);
                    FileListViewModel listViewModel = fragment.getListViewModel();
                    ArrayList<DocFile> files = listViewModel.files;
                    // Each non-null file in the copy is unselected. Because the copy holds the
                    // same DocFile objects, files keeps its order and its objects, with their
                    // selection cleared.
                    ArrayList<DocFile> list = new ArrayList<>(files);
                    Iterator<DocFile> it = list.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (it.hasNext()) {
                        DocFile fileOfList = it.next();
                        if (fileOfList != null) {
                            fileOfList.setSelected(false);
                        }
                    }
                    // Refilling in place keeps the same ArrayList instance that updateSelection
                    // scans.
                    files.clear();
                    files.addAll(list);
                    // An empty list is published as the selection, and the title goes back to a
                    // fixed string resource.
                    listViewModel.selectionMode.setValue(new ArrayList());
                    ((FragmentDocListBinding) fragment.getBinding()).titleText.setText((CharSequence) fragment.getString(2131886133));
                    AppHelpers.gone(((FragmentDocListBinding) fragment.getBinding()).selectionHeader);
                }
                return Unit.INSTANCE;
            }
            // Case 2, selection changed: obj is the selected list. The count title is written only
            // when premiumLive holds TRUE. An empty list goes to AppHelpers.gone, any other list to AppHelpers.visible.
            case 2: {
                ArrayList list = (ArrayList) obj;
                DocListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (Intrinsics.areEqual(fragment.getFilterViewModel().premiumLive.getValue(), Boolean.TRUE)) {
                    // Example: three selected files give the resource string followed by " (3)".
                    StringBuilder sb = new StringBuilder();
                    sb.append(fragment.getString(2131886729));
                    sb.append(" (");
                    sb.append(list.size());
                    sb.append(')');
                    ((FragmentDocListBinding) fragment.getBinding()).titleText.setText((CharSequence) sb.toString());
                }
                if (list.size() == 0) {
                    AppHelpers.gone(((FragmentDocListBinding) fragment.getBinding()).selectionActions);
                } else {
                    AppHelpers.visible(((FragmentDocListBinding) fragment.getBinding()).selectionActions);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                DocListFragment docListFragment = this.fragment;
                Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                TextView textView = docListFragment.searchEdit;
                // searchEdit is assigned after construction. While it is null, Intrinsics.throwUninitializedPropertyAccessException is called,
                // and if that returns, throw null raises a NullPointerException.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                    throw null;
                }
                // The query is cleared before either branch, so each opening or closing of search
                // starts with an empty field.
                textView.setText((CharSequence) "");
                // Opening sets eventLive to TRUE, shows the search bar and selection header, hides
                // the toolbar actions, menu and title, and toggles the soft keyboard. Focus is
                // then requested later through HomeRunnable with action 1.
                if (((Boolean) obj).booleanValue()) {
                    docListFragment.getFilterViewModel().eventLive.setValue(Boolean.TRUE);
                    AppHelpers.visible(((FragmentDocListBinding) docListFragment.getBinding()).searchLayout);
                    AppHelpers.visible(((FragmentDocListBinding) docListFragment.getBinding()).selectionHeader);
                    AppHelpers.gone(((FragmentDocListBinding) docListFragment.getBinding()).toolbarActions);
                    AppHelpers.gone(((FragmentDocListBinding) docListFragment.getBinding()).toolbarMenu);
                    AppHelpers.gone(((FragmentDocListBinding) docListFragment.getBinding()).titleText);
                    Context requireContext = docListFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    AppUtils.toggleSoftKeyboard(requireContext);
                    new Handler(Looper.getMainLooper()).postDelayed(new HomeRunnable(docListFragment, 1), 400L);
                } else {
                    // Closing mostly reverses the opening: eventLive becomes FALSE, the search bar
                    // hides, the toolbar items and title show again, and the keyboard is hidden
                    // from searchEdit.
                    PrefsViewModel filterViewModel2 = docListFragment.getFilterViewModel();
                    Boolean bool2 = Boolean.FALSE;
                    filterViewModel2.eventLive.setValue(bool2);
                    AppHelpers.gone(((FragmentDocListBinding) docListFragment.getBinding()).searchLayout);
                    // On close, the selection header goes through AppHelpers.gone only when premiumLive does
                    // not hold TRUE.
                    if (!Intrinsics.areEqual(docListFragment.getFilterViewModel().premiumLive.getValue(), Boolean.TRUE)) {
                        AppHelpers.gone(((FragmentDocListBinding) docListFragment.getBinding()).selectionHeader);
                    }
                    AppHelpers.visible(((FragmentDocListBinding) docListFragment.getBinding()).toolbarActions);
                    AppHelpers.visible(((FragmentDocListBinding) docListFragment.getBinding()).toolbarMenu);
                    AppHelpers.visible(((FragmentDocListBinding) docListFragment.getBinding()).titleText);
                    Context requireContext2 = docListFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    EditText editText = docListFragment.searchEdit;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
                        throw null;
                    }
                    AppUtils.hideSoftKeyboard(requireContext2, editText);
                }
                return Unit.INSTANCE;
            }
            // A click opens FileCountDialog with the current selection size stored under
            // number_file. Example: two selected files give number_file = 2. If selectionMode has
            // never been set, no dialog opens.
            case 4: {
                DocListFragment docListFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(docListFragment2, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // selectionMode holds an untyped value. It is cast to ArrayList here, and only its
                // size is read.
                ArrayList selected = (ArrayList) docListFragment2.getListViewModel().selectionMode.getValue();
                if (selected != null) {
                    Pair[] pairs = new Pair[1];
                    int size = selected.size();
                    FileCountDialog dialog = new FileCountDialog();
                    pairs[0] = new Pair("number_file", Integer.valueOf(size));
                    dialog.setArguments(BundleKt.bundleOf(pairs));
                    CommonUtils.showDialogOnce(docListFragment2, dialog);
                }
                return Unit.INSTANCE;
            }
            // A click opens the filter dialog built from the list view model's current filter
            // object.
            case 5: {
                DocListFragment docListFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(docListFragment3, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                CommonUtils.showDialogOnce(docListFragment3, FilterDialogs.newInstance(docListFragment3.getListViewModel().filter));
                return Unit.INSTANCE;
            }
            // Every other action starts the premium intent built from the main activity.
            default: {
                DocListFragment docListFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(docListFragment4, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                docListFragment4.startActivity(IntentFactory.premiumIntent(docListFragment4.getMainActivity()));
                return Unit.INSTANCE;
            }
        }
    }
}
