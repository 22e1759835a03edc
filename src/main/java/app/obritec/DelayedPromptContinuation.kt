/*
 * Works like the list-page version, but for DocFragment and error state 2. After a 1.2-second
 * wait, it loads a native ad into the badge frame or hides the frame, only if the state is still
 * 2. Here the view model exposes errorLive directly, with no cast. The class below wraps the
 * function as a coroutine body for a Java observer.
 */
package app.obritec

import app.ads.NativeAdLoader
import app.binding2.ShimmerBinding
import com.bumptech.glide.AppHelpers
import com.bumptech.glide.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun delayedPromptContinuation(stateArg: Int?, fragment: DocFragment) {
    // 只有在状态为 2 且尚未处理过时才继续
    if (stateArg == null || stateArg != 2 || fragment.pending) return

    delay(1200L)

    // 延迟后状态仍未改变才执行
    val currentState = fragment.viewModel.errorLive.value
    // The comparison reads the live value after the wait, so a state that changed during the delay
    // skips the work.
    if (currentState == stateArg) {
        fragment.pending = true

        if (f_2.b) {
            val activity = fragment.requireActivity()
            val binding = fragment.binding as ShimmerBinding
            val badgeFrame = binding.badgeFrame
            NativeAdLoader.loadNativeAd(activity, badgeFrame, 1, 24)
        } else {
            val binding = fragment.binding as ShimmerBinding
            val badgeFrame = binding.badgeFrame
            AppHelpers.gone(badgeFrame)
        }
    }
}

/**
 * [delayedPromptContinuation] as a coroutine body for the page's Java observer, which launches it
 * once the page is resumed.
 */
class DelayedPromptContinuation(
    private val stateArg: Int?,
    private val fragment: DocFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedPromptContinuation(stateArg, fragment)
}
