package com.dropbox.core.e.g;

import com.dropbox.core.f_2;

/**
 * Passes the message unchanged to the f_2 constructor.
 */
public class ad extends f_2
{
    public ad(String message)
    {
        super(message);
    }
}
