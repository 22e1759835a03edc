// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a content:// path through the content resolver of the context given to ArDkLib. */
public class SafInputStream extends FilterInputStream
{
    public SafInputStream(String path) throws IOException
    {
        super(open(path));
    }

    private static InputStream open(String path) throws IOException
    {
        Context context = ExtensionUtils.getAppContext();
        InputStream in = context == null ? null : context.getContentResolver().openInputStream(Uri.parse(path));
        return in != null ? in : new ByteArrayInputStream(new byte[0]);
    }
}
