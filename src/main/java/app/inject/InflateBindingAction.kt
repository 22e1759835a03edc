package app.inject

import android.content.ComponentCallbacks
import androidx.viewbinding.ViewBinding
import app.ui2.BaseActivity2

/** The screen's view binding. (kind 11 of ActionHandler) */
class InflateBindingAction(val target: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = (target as BaseActivity2).inflateBinding() as ViewBinding
}
