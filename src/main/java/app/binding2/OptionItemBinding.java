package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.UnderlineViewTheme;

/**
 * Holds the views of one option row (icon, "new" and "pro" badges, title, underline); ToolsAdapter
 * looks them up and null-checks them in its createBinding.
 */
public final class OptionItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final ImageViewTheme icon;

   public final ImageView iconNew;

   public final ImageView iconPro;

   public final TextView title;

   public final UnderlineViewTheme underline;

   public OptionItemBinding(ConstraintLayout rootView, ImageViewTheme icon, ImageView iconNew,
       ImageView iconPro, TextView title, UnderlineViewTheme underline) {
     this.rootView = rootView;
     this.icon = icon;
     this.iconNew = iconNew;
     this.iconPro = iconPro;
     this.title = title;
     this.underline = underline;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
