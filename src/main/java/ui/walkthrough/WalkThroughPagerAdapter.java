/*
 * Supplies the walkthrough's three pages, each a WalkThroughPageFragment whose argument names the
 * image to show.
 */
package ui.walkthrough;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui2.BaseActivity2;

public final class WalkThroughPagerAdapter extends FragmentStateAdapter {
    public WalkThroughPagerAdapter(BaseActivity2 baseActivity2) {
        super(baseActivity2);
    }

    @Override
    public final int getItemCount() {
        return 3;
    }

    @Override
    public final Fragment createFragment(int i) {
        Fragment fragment;
        // Positions 1 and 2 get their own images, and position 0 and any other index get the
        // first. Each call builds a new fragment, and FragmentStateAdapter keeps their state
        // across recreation.
        if (i != 1) {
            if (i != 2) {
                fragment = new WalkThroughPageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("image_background", 2131232026);
                fragment.setArguments(bundle);
            } else {
                fragment = new WalkThroughPageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("image_background", 2131232028);
                fragment.setArguments(bundle);
            }
        } else {
            fragment = new WalkThroughPageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("image_background", 2131232027);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
