package com.dropbox.core.e.g;

import com.dropbox.core.DbxApiException;

/**
 * Passes the message unchanged to the DbxApiException constructor.
 */
public class ad extends DbxApiException
{
    public ad(String message)
    {
        super(null, null, message);
    }
}
