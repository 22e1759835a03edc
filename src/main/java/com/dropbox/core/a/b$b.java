/*
 * Checked exception that keeps both a message and the throwable that caused it.
 */
package com.dropbox.core.a;

public final class b$b extends Exception
{
    public b$b(String message, Throwable cause)
    {
        super(message, cause);
    }
}
