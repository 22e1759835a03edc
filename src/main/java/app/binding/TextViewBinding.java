/*
 * Inflates a layout whose root must be an AppCompatTextView and exposes that single view through
 * both fields, so primaryText, secondaryText and getRoot all return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public TextViewBinding(@NonNull final AppCompatTextView primaryText,
      @NonNull final AppCompatTextView secondaryText) {
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return primaryText;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add the
    // view itself; a root of another type fails the casts below with ClassCastException.
    final View rootView = inflater.inflate(2131558707, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final AppCompatTextView secondaryText = (AppCompatTextView) rootView;

    return new TextViewBinding((AppCompatTextView) rootView, secondaryText);
  }
}
