package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.artifex.sonui.editor.SOTextView;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;

/**
 * Holds the views of the PDF viewer's top controls (layout layout_pdf_toolbar, included in
 * activity_view_pdf); the frames are its action buttons, hidden until the screen shows them.
 */
public final class PdfControlsBinding implements ViewBinding {
   public final FrameLayout rootView;

   public final FrameLayout controlFrame1;

   /** Go to page. */
   public final FrameLayout controlFrame2;

   public final FrameLayout controlFrame3;

   public final FrameLayout controlFrame4;

   /** Rotate (portrait / landscape). */
   public final FrameLayout controlFrame5;

   public final FrameLayout controlFrame6;

   public final FrameLayout controlFrame7;

   public final SOTextView fileNameText;

   /** The same view as the root: the bar that slides in and out. */
   public final FrameLayout topBar;

   /** Back. */
   public final ImageViewTheme actionButton;

   public final FrameLayout controlFrame8;

   public final FrameLayout controlFrame9;

   public final ConstraintLayout pageBar;

   public PdfControlsBinding(FrameLayout rootView, FrameLayout controlFrame1, FrameLayout controlFrame2,
       FrameLayout controlFrame3, FrameLayout controlFrame4, FrameLayout controlFrame5,
       FrameLayout controlFrame6, FrameLayout controlFrame7, SOTextView fileNameText, FrameLayout topBar,
       ImageViewTheme actionButton, FrameLayout controlFrame8, FrameLayout controlFrame9,
       ConstraintLayout pageBar) {
     this.rootView = rootView;
     this.controlFrame1 = controlFrame1;
     this.controlFrame2 = controlFrame2;
     this.controlFrame3 = controlFrame3;
     this.controlFrame4 = controlFrame4;
     this.controlFrame5 = controlFrame5;
     this.controlFrame6 = controlFrame6;
     this.controlFrame7 = controlFrame7;
     this.fileNameText = fileNameText;
     this.topBar = topBar;
     this.actionButton = actionButton;
     this.controlFrame8 = controlFrame8;
     this.controlFrame9 = controlFrame9;
     this.pageBar = pageBar;
   }

   @Override
   public final View getRoot() {
     return rootView;
   }
 }
