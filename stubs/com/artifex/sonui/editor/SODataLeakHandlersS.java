// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Intent;

import com.artifex.solib.SODoc;

import java.io.IOException;

/** The data-leak handlers as the older editor classes name them (see SODataLeakHandlers). */
public interface SODataLeakHandlersS
{
    void initDataLeakHandlers(Activity activity) throws IOException;
    void finaliseDataLeakHandlers();
    void insertImageHandler(NUIDocViewS docView);
    void insertPhotoHandler(NUIDocViewS docView);
    void launchUrlHandler(String url);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void doInsert();
    void customSaveHandler(String path, SODoc doc, String extension, SOCustomSaveComplete completion);
    void openInHandler(String path, SODoc doc);
    void openPdfInHandler(String path, SODoc doc);
    void pauseHandler(SODoc doc, boolean closing);
    void postSaveHandler(SOSaveAsComplete completion);
    void printHandler(SODoc doc);
    void saveAsHandler(String path, SODoc doc, SOSaveAsComplete completion);
    void saveAsPdfHandler(String path, SODoc doc);
    void shareHandler(String path, SODoc doc);
}
