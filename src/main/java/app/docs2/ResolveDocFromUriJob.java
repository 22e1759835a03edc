/*
 * Turns a content URI into a DocFile and opens its preview. It queries the URI for _data and
 * _display_name and looks for a known document in DocFileProvider.allFiles, by data path when that
 * column exists and otherwise by a name from DisplayNameResolver. With a cursor but no match, it
 * copies the content into files/docs under the display name and returns that DocFile without a
 * preview. When the query yields no cursor or throws, it copies the content under a generated name
 * instead. A match or that copy is passed to showPreview, and a failed copy yields null.
 */
package app.docs2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.torvozo.data.model.DocFile;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import support.DisplayNameResolver;
import app.core.AppContext;
import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import kotlin.ResultKt;

public final class ResolveDocFromUriJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;

    public ResolveDocFromUriJob(Uri uri, Context context, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ResolveDocFromUriJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResolveDocFromUriJob(this.uri, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Context context = this.context;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Uri uri = this.uri;
        Log.d("ssssssssssssssssssssss", String.valueOf(uri));
        // docFile stays null until a known document matches, and that decides whether the
        // generated-name fallback runs.
        DocFile copiedDoc = null;
        Cursor cursor = null;
        DocFile docFile = null;
        try {
            String[] projection = {"_data", "_display_name"};
            cursor = context.getContentResolver().query(this.uri, projection, (String) null, (String[]) null, (String) null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex("_data");
                // getColumnIndex returns -1 when the provider does not expose _data, which
                // switches matching to the resolved name.
                if (columnIndex != -1) {
                    // Match a known document by its data path
                    cursor.moveToFirst();
                    String dataPath;
                    // A null _data value is treated like an empty one, so no path match is tried.
                    if (cursor.isNull(columnIndex)) {
                        dataPath = null;
                    } else {
                        dataPath = cursor.getString(columnIndex);
                    }
                    if (dataPath != null && dataPath.length() != 0) {
                        Iterator it = DocFileProvider.allFiles.iterator();
                        // The loop has no break, so if several entries share the path, the last
                        // one in allFiles is used.
                        while (it.hasNext()) {
                            DocFile next = (DocFile) it.next();
                            if (Intrinsics.areEqual(next.getFile(), dataPath)) {
                                docFile = next;
                            }
                        }
                    }
                } else {
                    // Match a known document by its resolved name
                    DisplayNameResolver displayNameResolver = new DisplayNameResolver(14, false);
                    // The resolver gets its context and uri through fields after construction,
                    // before resolveName is called.
                    displayNameResolver.context = context;
                    displayNameResolver.uri = uri;
                    String resolveName = displayNameResolver.resolveName();
                    if (resolveName != null && resolveName.length() != 0) {
                        Iterator it = DocFileProvider.allFiles.iterator();
                        while (it.hasNext()) {
                            DocFile next = (DocFile) it.next();
                            // Matches by file name only, so two documents with the same name in
                            // different folders resolve to the later one in allFiles.
                            if (Intrinsics.areEqual(next.getFileName(), resolveName)) {
                                docFile = next;
                            }
                        }
                    }
                }
                if (docFile == null) {
                    // Still inside the cursor block, so this copy path runs only when the query
                    // succeeded but matched nothing.
                    int displayNameIndex = cursor.getColumnIndex("_display_name");
                    String displayName;
                    if (cursor.isNull(displayNameIndex)) {
                        displayName = null;
                    } else {
                        displayName = cursor.getString(displayNameIndex);
                    }
                    if (displayName == null) {
                        String path = uri.getPath();
                        if (path != null) {
                            String[] separators = {"."};
                            // Takes the text before the first dot: a path such as
                            // /external/report.pdf gives /external/report, which getName below
                            // reduces to report.
                            displayName = (String) CollectionsKt.firstOrNull(StringsKt.split(path, separators, false, 0));
                        } else {
                            displayName = null;
                        }
                        if (displayName == null) {
                            String uriString = uri.toString();
                            Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                            String[] separators = {"."};
                            displayName = (String) CollectionsKt.firstOrNull(StringsKt.split(uriString, separators, false, 0));
                            // Returning here still closes the cursor through the outer finally.
                            if (displayName == null) {
                                return null;
                            }
                        }
                    }
                    File docsDir = new File(context.getFilesDir(), "docs");
                    // getName keeps only the last path segment, so a display name like ../../x.pdf
                    // becomes x.pdf inside docsDir.
                    File file = new File(docsDir, new File(displayName).getName());
                    try {
                        // The separator is appended so the check also fails for docsDir itself: a
                        // name of . resolves to docsDir and .. to its parent, and both return
                        // null.
                        if (!file.getCanonicalPath().startsWith(docsDir.getCanonicalPath() + File.separator)) {
                            return null;
                        }
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver == null) {
                            return null;
                        }
                        InputStream openInputStream = contentResolver.openInputStream(uri);
                        if (openInputStream == null) {
                            return null;
                        }
                        // The folder is created only after the source stream has opened.
                        if (!docsDir.exists()) {
                            docsDir.mkdirs();
                        }
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                // Copies in 1024-byte chunks; the output closes before the input,
                                // each in its own finally.
                                ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 1024);
                                fileOutputStream.flush();
                            } finally {
                                fileOutputStream.close();
                            }
                        } finally {
                            openInputStream.close();
                        }
                    } catch (Throwable throwable) {
                        // A failure in the canonical check, the open or the copy gives null here,
                        // without reaching the generated-name fallback.
                        return null;
                    }
                    // This return skips showPreview, unlike the match and generated-name paths
                    // below.
                    return DocFileProvider.toDocFile(file);
                }
            }
        } catch (Exception exception) {
            // A query or read error falls through to the generated-name copy; the cursor is
            // closed on every path.
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // docFile is still null here only when the query gave no cursor or an exception was caught
        // above.
        if (docFile == null) {
            // Fall back to copying the content under a generated name
            DocFileProvider docFileProvider2 = DocFileProvider.lock;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");
            File copiedFile;
            try {
                ContentResolver contentResolver2 = context.getContentResolver();
                String path2 = uri.getPath();
                Long fileName;
                if (path2 != null) {
                    // Keeps the last path segment and uses it as the name only if it parses as a
                    // long: /document/1234 gives 1234, while /docs/a.pdf gives null, so the
                    // current time in milliseconds is used.
                    int slashIndex = StringsKt.lastIndexOf(path2, "/", StringsKt.getLastIndex(path2), false);
                    if (slashIndex != -1) {
                        path2 = path2.substring(1 + slashIndex, path2.length());
                        Intrinsics.checkNotNullExpressionValue(path2, "substring(...)");
                    }
                    fileName = StringsKt.toLongOrNull(path2);
                } else {
                    fileName = null;
                }
                if (fileName == null) {
                    fileName = Long.valueOf(System.currentTimeMillis());
                }
                File docsFolder = new File(context.getFilesDir(), "docs");
                if (!docsFolder.exists()) {
                    docsFolder.mkdirs();
                }
                String type = context.getContentResolver().getType(uri);
                String extension;
                // MimeTypeMap turns a type such as application/pdf into pdf; without a type or a
                // known mapping, the extension comes from the path.
                if (type == null || (extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)) == null) {
                    String path3 = uri.getPath();
                    // Example: /dir/a.b.pdf gives a.b.pdf after the last slash and then pdf after
                    // the last dot; a name with no dot gives an empty string.
                    extension = path3 != null ? StringsKt.substringAfterLast(StringsKt.substringAfterLast(path3, "/", path3), ".", "") : null;
                }
                copiedFile = new File(docsFolder, fileName + "." + extension);
                InputStream input = contentResolver2.openInputStream(uri);
                // Without an input stream there is no copy, so copiedFile becomes null and the job
                // returns null.
                if (input != null) {
                    try {
                        FileOutputStream output = new FileOutputStream(copiedFile);
                        try {
                            // closeFinally closes each stream and rethrows the original error,
                            // which the catch below turns into a null result.
                            ByteStreamsKt.copyTo(input, output, 8192);
                        } catch (Throwable throwable) {
                            CloseableKt.closeFinally(output, throwable);
                            throw throwable;
                        }
                        CloseableKt.closeFinally(output, (Throwable) null);
                    } catch (Throwable throwable) {
                        CloseableKt.closeFinally(input, throwable);
                        throw throwable;
                    }
                    CloseableKt.closeFinally(input, (Throwable) null);
                } else {
                    copiedFile = null;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                copiedFile = null;
            }
            if (copiedFile != null) {
                DocFileProvider docFileProvider3 = DocFileProvider.lock;
                copiedDoc = DocFileProvider.toDocFile(copiedFile);
            }
            docFile = copiedDoc;
        }
        if (docFile != null) {
            DocFileProvider docFileProvider4 = DocFileProvider.lock;
            // Runs for an allFiles match and for a generated-name copy.
            DocFileProvider.showPreview(docFile);
        }
        // Null when nothing matched and no copy could be made.
        return docFile;
    }
}
