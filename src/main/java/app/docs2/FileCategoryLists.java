/*
 * Holds seven shared document lists by category; addCategorized fills six of them during a scan,
 * and clearLists empties all seven, including otherFiles.
 */
package app.docs2;

import java.util.ArrayList;

public abstract class FileCategoryLists {
    public static final ArrayList pdfFiles = new ArrayList();
    public static final ArrayList wordFiles = new ArrayList();
    public static final ArrayList excelFiles = new ArrayList();
    public static final ArrayList powerPointFiles = new ArrayList();
    public static final ArrayList hwpFiles = new ArrayList();
    public static final ArrayList textFiles = new ArrayList();
    public static final ArrayList otherFiles = new ArrayList();
}
