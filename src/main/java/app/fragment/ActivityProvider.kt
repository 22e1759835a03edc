package app.fragment

import com.torvozo.ui.home.MainDocActivity

/**
 * 根据 [kind] 执行不同操作：
 * - kind == 0：调用 [owner] 宿主 Activity 的 onBackPressed()，返回 Unit。
 * - 其他 kind：返回 [owner] 的 requireActivity()，并转换为 [MainDocActivity]。
 */
class ActivityProvider(
    private val owner: ToolsFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return if (kind == 0) {
            owner.hostActivity.onBackPressed()
            Unit
        } else {
            // Throws ClassCastException if the host activity is not a MainDocActivity.
            owner.requireActivity() as MainDocActivity
        }
    }
}
