package com.dropbox.core.e.g;

import common.PathRoot;

import files.UploadSessionFinishError;

import com.dropbox.core.f_2;

public class an extends f_2
{
    /**
     * Never null once the constructor returns.
     */
    public final files.UploadSessionFinishError errorValue;

    public an(PathRoot pathRoot, UploadSessionFinishError uploadSessionFinishError)
    {
        // The super call must come first, so f_2.a runs before the null check.
        super(f_2.a(pathRoot, uploadSessionFinishError, "2/files/upload_session/finish"));
        // A null error fails with NullPointerException naming errorValue.
        if (uploadSessionFinishError == null)
        {
            throw new NullPointerException("errorValue");
        }
        this.errorValue = uploadSessionFinishError;
    }
}
