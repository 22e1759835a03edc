/*
 * Concrete a$d subtype that wraps a cause and takes its message and cause from a$d.
 */
package com.dropbox.core.d;

public final class a$c extends a$d
{
    public a$c(Throwable cause)
    {
        super(cause);
    }
}
