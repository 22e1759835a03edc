// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * An open document. The stand-in keeps the file's name and, for plain-text formats and Word
 * (docx) documents, its text.
 * It makes no edits, so every save writes the file back unchanged.
 */
public class SODoc
{
    /** Formats whose bytes are shown as text. */
    private static final List<String> TEXT_TYPES = Arrays.asList("txt", "csv", "xml", "html", "htm", "json", "md", "log", "rtf");
    private static final int MAX_TEXT = 1 << 20;

    private final ArDkLib library;
    private String docPath;
    private final String sourcePath;
    private String text;
    private boolean modified;
    private boolean closed;
    private int alignment;
    private int alignmentV;

    SODoc(ArDkLib library, String path)
    {
        this.library = library;
        this.sourcePath = path;
        this.docPath = path;
        if (path != null && TEXT_TYPES.contains(ExtensionUtils.getExtension(path)))
            text = readText(new File(path));
        else if (path != null && "docx".equals(ExtensionUtils.getExtension(path)))
            text = readDocxText(new File(path));
    }

    /** The text runs (w:t) of a Word document's body, paragraph by paragraph. */
    private static String readDocxText(File file)
    {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry body = zip.getEntry("word/document.xml");
            if (body == null)
                return null;
            String xml;
            try (InputStream in = zip.getInputStream(body)) {
                xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            StringBuilder out = new StringBuilder();
            Matcher m = Pattern.compile("<w:t(?:\\s[^>]*)?>([^<]*)</w:t>|</w:p>").matcher(xml);
            while (m.find())
                out.append(m.group(1) != null ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                        .replace("&apos;", "'").replace("&amp;", "&") : "\n");
            return out.toString().trim();
        } catch (IOException e) {
            return null;
        }
    }

    private static String readText(File file)
    {
        if (!file.isFile())
            return null;
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[(int) Math.min(file.length(), MAX_TEXT)];
            int n = 0;
            int r;
            while (n < buf.length && (r = in.read(buf, n, buf.length - n)) > 0)
                n += r;
            return new String(buf, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public ArDkLib getLibrary() { return library; }

    /** True when the file could be read. */
    public boolean isLoaded() { return sourcePath != null && new File(sourcePath).isFile(); }

    public String getName() { return sourcePath == null ? "" : new File(sourcePath).getName(); }

    /** The plain text of the document, or null for formats the stand-in does not read. */
    public String getText() { return text; }

    public String getDocPath() { return docPath; }

    public void setDocPath(String path) { docPath = path; }

    public void setFilePath(String path) { docPath = path; }

    public int getNumPages() { return isLoaded() ? 1 : 0; }

    public SOPage getPage(int pageNumber, SOPageListener listener) { return new SOPage(this, pageNumber); }

    public boolean getHasBeenModified() { return modified; }

    public void setHasBeenModified(boolean modified) { this.modified = modified; }

    public boolean canSave() { return !closed; }

    public boolean canAutoSave() { return canSave(); }

    /** Printing goes through the system print service, which takes PDF files. */
    public boolean canPrint() { return "pdf".equals(ExtensionUtils.getExtension(sourcePath)); }

    public int getSelectionAlignment() { return alignment; }

    public void setSelectionAlignment(int alignment) { this.alignment = alignment; }

    public int getSelectionAlignmentV() { return alignmentV; }

    public void setSelectionAlignmentV(int alignmentV) { this.alignmentV = alignmentV; }

    /** Writes the document, unchanged, to path. Error 0 is success. */
    public void saveTo(final String path, final SODocSaveListener listener)
    {
        int error = copyTo(path) ? 0 : 1;
        if (error == 0)
            modified = false;
        report(listener, error);
    }

    public void saveToInternalStorage(String path, SODocSaveListener listener)
    {
        saveTo(path, listener);
    }

    /**
     * Exports as PDF. Only a PDF can be written as PDF here (a copy); the stand-in has no engine
     * to lay out any other format, so it throws, and callers take their path for a document the
     * library cannot convert. A failed copy reports error 1, as a failed export.
     */
    public void saveToPDF(String path, boolean flatten, SODocSaveListener listener)
    {
        if (!"pdf".equals(ExtensionUtils.getExtension(sourcePath)))
            throw new UnsupportedOperationException("no layout engine to convert " + sourcePath + " to PDF");
        report(listener, copyTo(path) ? 0 : 1);
    }

    public void closeDoc()
    {
        closed = true;
    }

    private boolean copyTo(String path)
    {
        if (sourcePath == null || path == null || !new File(sourcePath).isFile())
            return false;
        try {
            if (new File(sourcePath).getCanonicalPath().equals(new File(path).getCanonicalPath()))
                return true;
        } catch (IOException e) {
            return false;
        }
        return ExtensionUtils.copyFile(sourcePath, path, true);
    }

    /** Results arrive on the main thread, after the call returns, as a real save would. */
    private static void report(final SODocSaveListener listener, final int error)
    {
        if (listener == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(error, error);
            }
        });
    }
}
