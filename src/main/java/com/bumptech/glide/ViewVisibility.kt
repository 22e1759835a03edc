package com.bumptech.glide

import android.view.View

// The app's own view helpers that its Kotlin callers import from this package (not Glide): the
// extension forms of c_2.G and c_2.m.

/** Shows the view (VISIBLE). */
fun View.G() {
    c_2.G(this)
}

/** Hides the view and frees its space (GONE). */
fun View.m() {
    c_2.m(this)
}
