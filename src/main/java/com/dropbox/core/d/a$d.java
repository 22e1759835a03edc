/*
 * IOException wrapper that takes its message and cause from the wrapped throwable. The casts in
 * a() and getCause() require that throwable to be an IOException; any other type throws
 * ClassCastException.
 */
package com.dropbox.core.d;

import java.io.IOException;

public abstract class a$d extends IOException
{
    public final IOException a()
    {
        return (IOException)super.getCause();
    }

    @Override
    public final Throwable getCause()
    {
        return (IOException)super.getCause();
    }

    // Message of the wrapped cause, never null
    @Override
    public final String getMessage()
    {
        String message = super.getCause().getMessage();
        return message == null ? "" : message;
    }

    public a$d(Throwable cause)
    {
        super(cause);
    }
}
