/*
 * Bundles already found views of the PDF viewer screen into final fields for the screen's code to
 * use. It has no bind or inflate method: the constructor stores whatever it is given, null
 * included, so the null checks made before constructing it are what make the fields usable.
 * getRoot returns the ConstraintLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;

/**
 * Holds the views of the PDF viewer screen (layout activity_view_pdf); ViewPdfActivity looks them
 * up and null-checks them in its inflateBinding.
 */
public final class ViewPdfBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final LinearLayout bottomBar;

   /** Bottom-bar actions, in bar order: edit, options, print, share, snapshot. */
   public final ImageViewTheme themeOption1;

   public final ImageViewTheme themeOption2;

   public final ImageViewTheme themeOption3;

   public final ImageViewTheme themeOption4;

   public final ImageViewTheme themeOption5;

   public final FrameLayout adContainer;

   public final ShimmerFrameLayout shimmerLayout;

   public final View dividerTop;

   public final View dividerBottom;

   public final PDFView pdfViewer;

   /**
    * A separate binding object, so the controls' own views are reached through it rather than
    * through fields of this class.
    */
   public final PdfControlsBinding controls;

   /**
    * Argument order matters: the five ImageViewTheme parameters and the two dividers share types,
    * so a swapped pair would compile and hold the wrong views.
    */
   public ViewPdfBinding(ConstraintLayout rootView, LinearLayout bottomBar, ImageViewTheme themeOption1,
       ImageViewTheme themeOption2, ImageViewTheme themeOption3, ImageViewTheme themeOption4,
       ImageViewTheme themeOption5, FrameLayout adContainer, ShimmerFrameLayout shimmerLayout,
       View dividerTop, View dividerBottom, PDFView pdfViewer, PdfControlsBinding controls) {
     this.rootView = rootView;
     this.bottomBar = bottomBar;
     this.themeOption1 = themeOption1;
     this.themeOption2 = themeOption2;
     this.themeOption3 = themeOption3;
     this.themeOption4 = themeOption4;
     this.themeOption5 = themeOption5;
     this.adContainer = adContainer;
     this.shimmerLayout = shimmerLayout;
     this.dividerTop = dividerTop;
     this.dividerBottom = dividerBottom;
     this.pdfViewer = pdfViewer;
     this.controls = controls;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
