package com.dropbox.core.e.g;

import com.dropbox.core.f_2;

public class u_2 extends f_2
{
    /**
     * adSessionId is handed to f_2 as the message argument.
     */
    public u_2(String adSessionId)
    {
        super(adSessionId);
    }
}
