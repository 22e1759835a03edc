package com.dropbox.core.e.g;

import com.dropbox.core.DbxApiException;

/**
 * Passes the message unchanged to the DbxApiException constructor.
 */
public class q_2 extends DbxApiException
{
    public q_2(String message)
    {
        super(null, null, message);
    }
}
