// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.content.Context;
import android.widget.LinearLayout;

/** The document view as the older editor classes name it; NUIDocView is the one made. */
public abstract class NUIDocViewS extends LinearLayout
{
    static NUIDocViewS current;

    protected NUIDocViewS(Context context)
    {
        super(context);
    }

    /** The document view in front. */
    public static NUIDocViewS currentNUIDocView() { return current; }

    public abstract SODocSessionS getSession();

    /** Puts the picture at path into the document. */
    public abstract void doInsertImage(String path);

    /** Shows the document again from its file. */
    public abstract void forceReload();
}
