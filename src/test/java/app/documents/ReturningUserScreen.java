package app.documents;

import static com.pelvivik.alldocument.pdfreader.AppDriver.click;
import static com.pelvivik.alldocument.pdfreader.AppDriver.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentDocListBinding;
import app.doclist.DocListFragment;
import app.doclist.DocListFragment2;
import app.docs2.DocFileProvider;
import app.documents.OptionBottomDialog;
import app.ui2.BaseBindingAdapter;

import com.pelvivik.alldocument.pdfreader.AppDriver;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Option;
import com.torvozo.ui.home.MainDocActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A returning user with all-files access and documents on the shared storage, on the main screen
 * (as in HomePagesTest): starts it, finds its pages and rows, and taps them.
 */
public abstract class ReturningUserScreen {
    protected File root;
    protected ActivityController<MainDocActivity> controller;

    @Before
    public void returningUserWithStorageAccess() {
        root = AppDriver.returningUserWithStorageAccess();
    }

    /** The screen goes away; the background jobs of the test end before the next one starts. */
    @After
    public void closeTheScreen() {
        AppDriver.close(1000, controller);
    }

    protected MainDocActivity startMain() throws Exception {
        controller = Robolectric.buildActivity(MainDocActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainDocActivity.class)).setup();
        MainDocActivity main = controller.get();
        AppDriver.idleUntil(() -> DocFileProvider.loadState == 2 && page(main, "PAGE_ALL") != null && !names(page(main, "PAGE_ALL")).isEmpty(), 30000);
        AppDriver.idleUntil(() -> false, 300);
        layOut(main);
        return main;
    }

    /** The fragment of the given class that the activity shows. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** Opens the tab of the type page (PAGE_PDF, ...) on the "all documents" page, and returns that page. */
    public static DocListFragment2 page(FragmentActivity main, String key) {
        DocListFragment2 found = null;
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof DocListFragment) {
                ((FragmentDocListBinding) ((DocListFragment) home).getBinding()).viewPager.setCurrentItem(((DocListFragment) home).tabKeys.indexOf(key), false);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    if (f instanceof DocListFragment2 && key.equals(((DocListFragment2) f).pageType) && f.getView() != null
                            && f.getView().isAttachedToWindow()) {
                        found = (DocListFragment2) f;
                    }
                }
            }
        }
        return found;
    }

    protected static List<String> names(DocListFragment2 page) {
        List<String> out = new ArrayList<>();
        for (Object doc : page.adapter.items) {
            out.add(((DocFile) doc).getFileName());
        }
        return out;
    }

    /** The row of the list that shows the document called name. */
    protected static View row(RecyclerView list, String name) throws Exception {
        layOut(list);
        List<?> items = ((BaseBindingAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(((DocFile) items.get(i)).getFileName())) {
                list.scrollToPosition(i);
                layOut(list);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                assertNotNull("row " + i + " of " + items.size() + " not laid out, list " + list.getHeight() + " attached " + list.isAttachedToWindow(), holder);
                return holder.itemView;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** Opens the sheet of the named row on the page and taps the option of the given type. */
    public static void choose(DocListFragment2 page, String name, Option.Type type) throws Exception {
        click(row(page.getBinding().recyclerView, name).findViewById(app.R.id.btn_more));
        OptionBottomDialog sheet = dialog(page, OptionBottomDialog.class);
        assertEquals(name, sheet.getBinding().titleText.getText().toString());
        for (RecyclerView options : new RecyclerView[] {sheet.getBinding().primaryList, sheet.getBinding().secondaryList}) {
            List<?> items = ((BaseBindingAdapter) options.getAdapter()).items;
            for (int i = 0; i < items.size(); i++) {
                if (((Option) items.get(i)).getType() == type) {
                    layOut(options);
                    click(options.findViewHolderForAdapterPosition(i).itemView);
                    return;
                }
            }
        }
        throw new AssertionError(type + " is not offered");
    }

    /** The dialog shown under its class name by the fragment (CommonUtils.showDialogOnce). */
    @SuppressWarnings("unchecked")
    protected static <T extends DialogFragment> T dialog(Fragment owner, Class<T> type) throws InterruptedException {
        AppDriver.idleUntil(() -> owner.getChildFragmentManager().findFragmentByTag(type.getSimpleName()) != null, 3000);
        T d = (T) owner.getChildFragmentManager().findFragmentByTag(type.getSimpleName());
        assertNotNull(type.getSimpleName() + " is not shown", d);
        layOut(d.requireDialog().getWindow().getDecorView());
        return d;
    }

    /** A file under the storage root: a PDF of the given pages when the name ends in .pdf, else some text. */
    protected File put(String path, int pages) throws Exception {
        if (!path.endsWith(".pdf")) {
            return AppDriver.put(root, path, ("content of " + path).getBytes());
        }
        String[] texts = new String[pages];
        for (int i = 0; i < pages; i++) {
            texts[i] = path + " page " + (i + 1);
        }
        return AppDriver.putPdf(root, path, texts);
    }
}
