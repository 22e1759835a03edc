package tabs

import androidx.core.os.bundleOf
import app.scanresult.TemplateListFragment
import app.ui2.BaseBindingFragment

/**
 * A template page of the new-file screen: page 1 documents, 2 sheets, 3 slides, read back by
 * TemplateListFragment under "page_bundle".
 */
fun getFilterFragment(page: Int): BaseBindingFragment<*> {
    val fragment = TemplateListFragment()
    fragment.arguments = bundleOf("page_bundle" to page)
    return fragment
}
