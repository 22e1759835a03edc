package com.bumptech.glide

import android.view.View

// The app's own view helpers for Kotlin callers (not Glide): the extension forms of
// AppHelpers.visible and AppHelpers.gone.

/** Shows the view (VISIBLE). */
fun View.visible() {
    AppHelpers.visible(this)
}

/** Hides the view and frees its space (GONE). */
fun View.gone() {
    AppHelpers.gone(this)
}
