// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.artifex.solib.ExtensionUtils;

/** The editor's content: holds the document view made for the document's type. */
public class NUIView extends FrameLayout
{
    private NUIDocView docView;

    public NUIView(Context context)
    {
        super(context);
    }

    public NUIDocView getNuiView() { return docView; }

    /** Makes the document view and starts loading what the intent names. */
    public void start(Intent intent, SODocSession session)
    {
        Uri uri = intent.getData();
        SOFileState state = SOFileState.fromString(intent.getStringExtra("STATE"));
        String path = session != null ? session.getUserPath()
                : state != null ? state.getOpenedPath()
                : uri != null ? uri.toString() : null;
        if ("pdf".equals(ExtensionUtils.getExtension(path)))
            docView = new NUIDocViewSPdf(getContext());
        else
            docView = new NUIDocView(getContext());
        addView(docView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        docView.start((Activity) getContext(), uri, state, session, intent.getStringExtra("FOREIGN_DATA"));
    }

    /** Saves the document back to its file. */
    public void save(boolean report)
    {
        if (docView != null)
            docView.save(report);
    }

    public void onPause()
    {
        if (docView != null)
            docView.onPause();
    }

    public void onDestroy()
    {
        if (docView != null)
            docView.onDestroy();
    }
}
