package com.dropbox.core.e.g;

import com.dropbox.core.f_2;

/**
 * Passes the message unchanged to the f_2 constructor.
 */
public class e_2 extends f_2
{
    public e_2(String message)
    {
        super(message);
    }
}
