package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.page.detail.InformationActivity;

/**
 * Holds the app's own intent factory under the name its callers use (this is not a Glide class); the
 * Room cursor call made on the same name goes to androidx.room.util.CursorUtil.
 */
public final class d_2 {
    private d_2() {
    }

    /** Intent for the document information screen, which reads the file from "arg_doc_file". */
    public static Intent p(Context context, DocFile docFile) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("arg_doc_file", docFile);
        return intent;
    }
}
