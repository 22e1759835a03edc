package com.dropbox.core.e.g;

import common.PathRoot;

import com.dropbox.core.f_2;

public class aq extends f_2
{
    /**
     * Never null once the constructor returns.
     */
    public final files.UploadSessionAppendV2Error errorValue;

    public aq(PathRoot pathRoot, files.UploadSessionAppendV2Error uploadSessionAppendV2Error)
    {
        // The super call must come first, so f_2.a runs before the null check.
        super(f_2.a(pathRoot, uploadSessionAppendV2Error, "2/files/upload_session/append_v2"));
        // A null error fails with NullPointerException naming errorValue.
        if (uploadSessionAppendV2Error == null)
        {
            throw new NullPointerException("errorValue");
        }
        this.errorValue = uploadSessionAppendV2Error;
    }
}
