package app.docs2;

import java.util.ArrayList;

/**
 * Filled by DocScanCoroutine. allFiles holds every distinct document, and the other lists hold
 * only those with a matching extension; excelFiles also takes csv and xml.
 */
public abstract class DocCategories {

    public static final ArrayList pdfFiles;

    public static final ArrayList wordFiles;

    public static final ArrayList excelFiles;

    public static final ArrayList pptFiles;

    public static final ArrayList hwpFiles;

    public static final ArrayList txtFiles;

    public static final ArrayList allFiles;

    static {
        pdfFiles = new ArrayList();
        wordFiles = new ArrayList();
        excelFiles = new ArrayList();
        pptFiles = new ArrayList();
        hwpFiles = new ArrayList();
        txtFiles = new ArrayList();
        allFiles = new ArrayList();
    }
}
