/*
 * Finishes a GET_ACCOUNTS request, started by AppFile.checkCloudPermission, once the activity
 * resumes. checkCloudPermission installs this handler along with a permission-result handler,
 * which records the grant in AppFile's static flag. handle reads that flag and reports to the
 * callback stored in AppFile. On denial it may explain and offer to ask again, which re-enters
 * checkCloudPermission and installs a fresh handler.
 */
package com.artifex.sonui;

import android.Manifest;
import android.os.Handler;

import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;

final class PermissionResumeHandler implements BaseActivity.ResumeHandler
{
    /**
     * Kept so a retry can call checkCloudPermission again with the same activity, file and
     * callback; the results themselves go to the callback held in AppFile.
     */
    final BaseActivity activity;
    final AppFile file;
    final AppFile.CloudPermissionChecked checked;

    public PermissionResumeHandler(BaseActivity activity, AppFile file, AppFile.CloudPermissionChecked checked)
    {
        this.activity = activity;
        this.file = file;
        this.checked = checked;
    }

    @Override
    public void handle()
    {
        // Removed first so this runs once per request; a retry from the yes branch installs a new
        // one.
        BaseActivity.setResumeHandler(null);
        if (AppFile.getCloudPermissionGranted() == false) {
            // if a rationale should be shown, explain and offer to ask again;
            // otherwise just deny the permission.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS)) {
                // Yes retries the whole request; no shows a final message and reports false only
                // after the user dismisses it.
                Utilities.yesNoMessage(activity, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_permission_denied")),
                        activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_permission_google_why")),
                        activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_yes")),
                        activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_no")),
                        // yes
                        new Runnable() {
                            public void run() {
                                AppFile.checkCloudPermission(activity, file, checked);
                            }
                        },
                        // no
                        new Runnable() {
                            public void run() {
                                Utilities.showMessageAndWait(activity,
                                        activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_permission_denied")),
                                        activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_permission_google_final")),
                                        new Runnable() {
                                            public void run() {
                                                // Null here means no callback is waiting, so nothing
                                                // is reported.
                                                if (AppFile.getCloudPermissionChecked() != null) {
                                                    // Posting defers the callback to a later message on
                                                    // this thread's looper, after the current dialog
                                                    // callback returns. The stored callback is cleared
                                                    // afterwards, so a later report finds null.
                                                    new Handler().post(new Runnable(){
                                                        @Override
                                                        public void run() {
                                                            AppFile.getCloudPermissionChecked().onResult(false);
                                                            AppFile.setCloudPermissionChecked(null);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                );
                            }
                        }
                );
            }
            else {
                // No rationale is due, so the denial is reported at once without asking again.
                if (AppFile.getCloudPermissionChecked() != null) {
                    new Handler().post(new Runnable(){
                        @Override
                        public void run() {
                            AppFile.getCloudPermissionChecked().onResult(false);
                            AppFile.setCloudPermissionChecked(null);
                        }
                    });
                }
            }
        }
        else {
            if (AppFile.getCloudPermissionChecked() != null) {
                new Handler().post(new Runnable(){
                    @Override
                    public void run() {
                        // The flag is true on this branch, so this reports true.
                        AppFile.getCloudPermissionChecked().onResult(AppFile.getCloudPermissionGranted());
                        AppFile.setCloudPermissionChecked(null);
                    }
                });
            }
        }
    }
}
