/*
 * API exception for the "2/files/upload_session/finish" route. Its message is built from the
 * route, the user message and the finish error, and the error value is then stored for callers.
 */
package com.dropbox.core.e.g;

import com.dropbox.core.LocalizedText;

import com.dropbox.core.v2.files.UploadSessionFinishError;

import com.dropbox.core.DbxApiException;

public class an extends DbxApiException
{
    /**
     * This is never null once construction has succeeded.
     */
    public final UploadSessionFinishError errorValue;

    public an(LocalizedText userMessage, UploadSessionFinishError uploadSessionFinishError)
    {
        // The super call must come first, so buildMessage runs before the null check.
        super(null, userMessage, buildMessage("2/files/upload_session/finish", userMessage, uploadSessionFinishError));
        if (uploadSessionFinishError == null)
        {
            throw new NullPointerException("errorValue");
        }
        this.errorValue = uploadSessionFinishError;
    }
}
