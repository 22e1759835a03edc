/*
 * Another concrete a$d subtype that adds nothing beyond wrapping the given cause.
 */
package com.dropbox.core.d;

public final class a$e extends a$d
{
    public a$e(Throwable cause)
    {
        super(cause);
    }
}
