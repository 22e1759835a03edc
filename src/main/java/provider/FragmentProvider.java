package provider;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazily hands out what a fragment depends on. Kind 5: the activity that hosts the fragment.
 */
public final class FragmentProvider implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public FragmentProvider(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return this.fragment.requireActivity();
        }
    }
}
