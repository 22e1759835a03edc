package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.page.detail.InformationActivity;

/**
 * The app's own intent factory for the document information screen (this is not a Glide class).
 */
public final class InformationIntents {
    private InformationIntents() {
    }

    /** Intent for the document information screen, which reads the file from "arg_doc_file". */
    public static Intent create(Context context, DocFile docFile) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("arg_doc_file", docFile);
        return intent;
    }
}
