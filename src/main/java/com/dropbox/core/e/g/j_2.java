package com.dropbox.core.e.g;

import com.dropbox.core.DbxApiException;

public class j_2 extends DbxApiException
{
    /**
     * adSenseSessionId is handed to DbxApiException as the message argument.
     */
    public j_2(String adSenseSessionId)
    {
        super(null, null, adSenseSessionId);
    }
}
