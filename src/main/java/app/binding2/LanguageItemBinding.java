package app.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * One row of the language list (layout layout_language_item). The card is both root and the
 * row's click target.
 */
public final class LanguageItemBinding implements ViewBinding {
  public final CardView root;

  public final AppCompatImageView imgIcon;

  public final RadioButton rbLang;

  public final TextView tvLangue;

  public LanguageItemBinding(CardView root, AppCompatImageView imgIcon, RadioButton rbLang,
      TextView tvLangue) {
    this.root = root;
    this.imgIcon = imgIcon;
    this.rbLang = rbLang;
    this.tvLangue = tvLangue;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
