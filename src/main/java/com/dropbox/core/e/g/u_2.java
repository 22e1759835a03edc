package com.dropbox.core.e.g;

import com.dropbox.core.DbxApiException;

public class u_2 extends DbxApiException
{
    /**
     * adSessionId is handed to DbxApiException as the message argument.
     */
    public u_2(String adSessionId)
    {
        super(null, null, adSessionId);
    }
}
