// Stand-in for the Box Android SDK (com.box:box-android-sdk, not served by the registry): plain code written
// from the project's callers. There is no Box service here: sign-in always fails and requests throw
// BoxException.
package com.box.androidsdk.content.auth;

/** Box sign-in. */
public class BoxAuthentication {
    private BoxAuthentication() {
    }

    /** What a sign-in attempt leads to. */
    public interface AuthListener {
        void onRefreshed(BoxAuthenticationInfo info);

        void onAuthCreated(BoxAuthenticationInfo info);

        void onAuthFailure(BoxAuthenticationInfo info, Exception ex);

        void onLoggedOut(BoxAuthenticationInfo info, Exception ex);
    }

    /** The tokens of a signed-in user; none exist here. */
    public static class BoxAuthenticationInfo {
    }
}
