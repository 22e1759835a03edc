/*
 * Turns files into content URIs through the app's FileProvider and hands them to the system share
 * chooser, one at a time or as a list, and separately decrypts hex text sealed with AES-GCM under
 * keyBytes. shareFile and shareFiles build their URIs with uriFor, and every share path ends in
 * startChooser. decrypt shares no state with the sharing methods.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sharing of files and URIs through the system chooser, and the key that protects the stored
 * cloud API key.
 */
public final class ShareHelper {
    /** AES-128 key of the stored cloud API key (App.setCloudApiKey encrypts with it). */
    public static final byte[] keyBytes = "p28d-cloud-key16".getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    private ShareHelper() {
    }

    /**
     * Reverses App.setCloudApiKey: hex text holding a 12-byte GCM IV and then the ciphertext.
     * Throws on empty, malformed or tampered input.
     */
    public static String decrypt(String hex) throws Exception {
        // Two hex digits make one byte, and an odd trailing digit is dropped: 27 characters give
        // 13 bytes, and character 26 is never read.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes are the IV and the tag is 128 bits. Input under 12 bytes fails here,
        // and doFinal rejects a body shorter than the 16-byte tag or one whose tag does not match.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, data, 0, 12));
        byte[] plain = cipher.doFinal(Arrays.copyOfRange(data, 12, data.length));
        return new String(plain, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static void shareFile(Context context, File file) {
        shareUri(context, uriFor(context, file));
    }

    public static void shareUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(typeOf(context, uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app picked in the chooser read the FileProvider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    /**
     * files is a raw list, so any element that is not a File throws ClassCastException at the
     * cast.
     */
    public static void shareFiles(ArrayList files, Context context) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object file : files) {
            uris.add(uriFor(context, (File) file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // One type covers the whole batch, so no per-file type is looked up.
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    private static Uri uriFor(Context context, File file) {
        // The authority is the package name plus .provider. getUriForFile throws
        // IllegalArgumentException when no matching FileProvider path covers the file.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    private static String typeOf(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        return type != null ? type : "*/*";
    }

    private static void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, null);
        // A non-Activity context, such as the application, can only start an activity in a new
        // task.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
