package tabs;

import androidx.core.os.BundleKt;

import app.documents.GuidePageFragment;
import app.ui2.BaseBindingFragment;
import kotlin.Pair;

/**
 * Pages of the print guide: page n shows the guide's n-th step (0 a still picture, 1 to 3 the
 * looping animations), read back by GuidePageFragment under "page".
 */
public final class PageFactory {

    private PageFactory() {
    }

    public static BaseBindingFragment<?> create(int page) {
        GuidePageFragment fragment = new GuidePageFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair("page", Integer.valueOf(page))));
        return fragment;
    }
}
