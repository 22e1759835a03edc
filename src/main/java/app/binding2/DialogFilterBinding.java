package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the sort sheet (layout dialog_filter), looked up by FilterBottomDialog.inflateBinding.
 * c..h are the check marks (ascending, descending, favourite time, name, size, date), i..n the
 * rows (ascending, descending, favourite time, date, name, size), o applies the choice and p
 * cancels.
 */
public final class DialogFilterBinding implements ViewBinding {
  public final ConstraintLayout a;

  public final FrameLayout b;

  public final ImageView c;

  public final ImageView d;

  public final ImageView e;

  public final ImageView f;

  public final ImageView g;

  public final ImageView h;

  public final RelativeLayout i;

  public final RelativeLayout j;

  public final RelativeLayout k;

  public final RelativeLayout l;

  public final RelativeLayout m;

  public final RelativeLayout n;

  public final TextView o;

  public final TextView p;

  public DialogFilterBinding(ConstraintLayout a, FrameLayout b, ImageView c, ImageView d,
      ImageView e, ImageView f, ImageView g, ImageView h, RelativeLayout i, RelativeLayout j,
      RelativeLayout k, RelativeLayout l, RelativeLayout m, RelativeLayout n, TextView o,
      TextView p) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }

  @Override
  public final View getRoot() {
    return a;
  }
}
