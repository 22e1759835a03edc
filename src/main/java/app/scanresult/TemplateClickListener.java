package app.scanresult;

import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.torvozo.data.model.ContentAssets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.R;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A tap on a template of the new-file lists (mode 1): the template is copied out of the assets into
 * a working file and opened in the document editor as a template ("IS_TEMPLATE"), which keeps the
 * copy only when the user saves it elsewhere.
 */
public final class TemplateClickListener implements Function3 {
    public static final String EDITOR = "com.torvozo.ui.handlefile.edit.EditDocumentActivity";

    public final Fragment fragment;
    public final int mode;

    public TemplateClickListener(Fragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object item, Object binding, Object position) {
        Context context = fragment.getContext();
        if (context == null) {
            return Unit.INSTANCE;
        }
        ContentAssets template = (ContentAssets) item;
        try {
            File file = copyTemplate(context, template);
            Intent intent = new Intent(context, EditDocumentActivity.class);
            intent.setData(Uri.fromFile(file));
            intent.putExtra("IS_TEMPLATE", true);
            fragment.startActivity(intent);
        } catch (IOException e) {
            Toast.makeText(context, R.string.something_error, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Copies the template's asset to cacheDir/templates under the template's title, with the
     * asset's extension added when the title has none ("New file" -> "New file.docx").
     */
    public static File copyTemplate(Context context, ContentAssets template) throws IOException {
        String asset = template.getPath();
        String extension = asset.substring(asset.lastIndexOf('.'));
        String name = template.getContent();
        if (name == null || name.trim().isEmpty()) {
            name = asset;
        } else if (!name.toLowerCase().endsWith(extension.toLowerCase())) {
            name = name + extension;
        }
        File dir = new File(context.getCacheDir(), "templates");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name.replace('/', '_'));
        try (InputStream in = context.getAssets().open(asset); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
