/*
 * API exception for the "2/files/upload_session/append_v2" route. Its message is built from the
 * route, the user message and the lookup error, and the error value is then stored for callers.
 */
package com.dropbox.core.e.g;

import com.dropbox.core.LocalizedText;

import com.dropbox.core.DbxApiException;

public class aq extends DbxApiException
{
    /**
     * This is never null once construction has succeeded.
     */
    public final com.dropbox.core.v2.files.UploadSessionLookupError errorValue;

    public aq(LocalizedText userMessage, com.dropbox.core.v2.files.UploadSessionLookupError uploadSessionAppendV2Error)
    {
        // The super call must come first, so buildMessage runs before the null check.
        super(null, userMessage, buildMessage("2/files/upload_session/append_v2", userMessage, uploadSessionAppendV2Error));
        if (uploadSessionAppendV2Error == null)
        {
            throw new NullPointerException("errorValue");
        }
        this.errorValue = uploadSessionAppendV2Error;
    }
}
