package com.torvozo.ui.handlefile.signature.Document;

import androidx.viewpager.widget.ViewPager;

import app.pager.PageChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Custom ViewPager that controls swipe behavior
 */
public class PDSViewPager extends ViewPager {

  public final Context context;
  public boolean pagingEnabled = true;

  public PDSViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    setOnPageChangeListener(new PageChangeListener(this));
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // ACTION_DOWN starts a new gesture, so paging is switched back on here; without this reset one
    // multi-touch would block swiping from then on.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      pagingEnabled = true;
    }
    // Once a second pointer shows up, paging stays off until the next gesture starts
    if (event.getPointerCount() > 1 || !pagingEnabled) {
      pagingEnabled = false;
      return false;
    }
    return super.onInterceptTouchEvent(event);
  }

}
