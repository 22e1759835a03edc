// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner,
// not served by the registry; the real one drives the camera): plain code written from the project's
// callers. Starting a scan opens GmsDocumentScanningActivity, which hands back as scanned pages the image
// files (.jpg, .jpeg, .png, in name order) of the folder named by the system property "mlkit.scanner.dir";
// without that folder the scan ends as cancelled.
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The pages a scan produced; travels in the result intent under "extra_scanning_result". */
public class GmsDocumentScanningResult implements Parcelable {
    static final String EXTRA_SCANNING_RESULT = "extra_scanning_result";

    private final ArrayList<Page> pages;

    GmsDocumentScanningResult(ArrayList<Page> pages) {
        this.pages = pages;
    }

    public static GmsDocumentScanningResult fromActivityResultIntent(Intent intent) {
        return intent == null ? null : (GmsDocumentScanningResult) intent.getParcelableExtra(EXTRA_SCANNING_RESULT);
    }

    public List<Page> getPages() {
        return pages;
    }

    /** No PDF is made by this stand-in. */
    public Pdf getPdf() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(pages);
    }

    public static final Creator<GmsDocumentScanningResult> CREATOR = new Creator<GmsDocumentScanningResult>() {
        @Override
        public GmsDocumentScanningResult createFromParcel(Parcel source) {
            return new GmsDocumentScanningResult(source.createTypedArrayList(Page.CREATOR));
        }

        @Override
        public GmsDocumentScanningResult[] newArray(int size) {
            return new GmsDocumentScanningResult[size];
        }
    };

    /** One scanned page: a JPEG or PNG file. */
    public static class Page implements Parcelable {
        private final Uri imageUri;

        Page(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public Uri getImageUri() {
            return imageUri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(imageUri, flags);
        }

        public static final Creator<Page> CREATOR = new Creator<Page>() {
            @Override
            public Page createFromParcel(Parcel source) {
                return new Page(source.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public Page[] newArray(int size) {
                return new Page[size];
            }
        };
    }

    /** The scan as one PDF file. */
    public static class Pdf {
        private final Uri uri;
        private final int pageCount;

        Pdf(Uri uri, int pageCount) {
            this.uri = uri;
            this.pageCount = pageCount;
        }

        public Uri getUri() {
            return uri;
        }

        public int getPageCount() {
            return pageCount;
        }
    }
}
