package android.support.v4.media.session

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Leaves this screen: pops the navigation graph the fragment belongs to, or else its fragment
 * manager's back stack.
 */
fun Fragment.navigateBack() {
    val controller = try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        null
    }
    if (controller == null || !controller.popBackStack()) {
        parentFragmentManager.popBackStack()
    }
}
