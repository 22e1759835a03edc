// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.artifex.solib.ArDkLib;
import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.transition.ViewAnimation;
import com.artifex.sonui.editor.transition.WipeAnimation;

/**
 * Presents a document full screen: the document given with setSession (intent extra "SESSION"),
 * or the file of the intent's data URI. The slide (the document's name and text) comes in with a
 * wipe transition. The app's layout "sodk_editor_slide_show" (looked up by name) is laid over it
 * when the app has one.
 */
public class SlideShowActivity extends BaseActivity
{
    private static SODocSession pendingSession;

    protected SlideShowConductorView mConductor;
    protected SODoc mDoc;

    public static void setSession(SODocSession session) { pendingSession = session; }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SODocSession session = getIntent().getBooleanExtra("SESSION", false) ? pendingSession : null;
        pendingSession = null;
        if (session != null) {
            mDoc = session.getDoc();
        } else {
            Uri uri = getIntent().getData();
            String path = uri == null ? null : uri.getPath();
            if (path != null)
                mDoc = ArDkLib.getLibraryForPath(this, path).openDocument(path);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mConductor = new SlideShowConductorView(this);
        TextView slide = new TextView(this);
        slide.setTextColor(Color.WHITE);
        slide.setGravity(Gravity.CENTER);
        int pad = Utilities.convertDpToPixel(24);
        slide.setPadding(pad, pad, pad, pad);
        if (mDoc != null)
            slide.setText(mDoc.getText() == null ? mDoc.getName() : mDoc.getName() + "\n\n" + mDoc.getText());
        mConductor.addView(slide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(mConductor, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int layout = getResources().getIdentifier("sodk_editor_slide_show", "layout", getPackageName());
        if (layout != 0)
            getLayoutInflater().inflate(layout, root, true);
        setContentView(root);

        mConductor.post(new Runnable() {
            @Override
            public void run() {
                ViewAnimation transition = new WipeAnimation(1, false, 500, mConductor);
                transition.setType(1);
                mConductor.startAnimation(transition);
            }
        });
    }
}
