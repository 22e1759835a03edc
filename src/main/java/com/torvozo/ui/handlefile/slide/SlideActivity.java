/*
 * Extends the slide show screen so that going back reports the current page through the default
 * EventBus before finishing, and attaches a click handler to one frame layout once the base screen
 * is created.
 */
package com.torvozo.ui.handlefile.slide;

import app.dialog.UiActionHandler;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.artifex.sonui.editor.SlideShowActivityS;
import com.bumptech.glide.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import app.event.CloseSlideEvent;

public final class SlideActivity extends SlideShowActivityS {
    @Override
    public final void onBackPressed() {
        EventBus.getDefault().post(new CloseSlideEvent(pageCurrent));
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing view makes checkNotNull throw, and that or any setup failure is swallowed, so
        // the screen opens without the handler.
        try {
            FrameLayout doneButton = findViewById(2131362572);
            Intrinsics.checkNotNull(doneButton);
            AppHelpers.onClick(doneButton, new UiActionHandler(this, 9));
        } catch (Exception ignored) {
        }
    }

    public static final int DEFAULT_PAGE = 0;
}
