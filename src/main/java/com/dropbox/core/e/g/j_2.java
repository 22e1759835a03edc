package com.dropbox.core.e.g;

import com.dropbox.core.f_2;

public class j_2 extends f_2
{
    /**
     * adSenseSessionId is handed to f_2 as the message argument.
     */
    public j_2(String adSenseSessionId)
    {
        super(adSenseSessionId);
    }
}
