package callback;

import com.torvozo.R;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayout;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.home.page.detail.DetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.docs2.DocFileProvider;

import java.io.File;
import java.util.List;

import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import app.ui.listener.CallbackDispatcher;
import app.util.AppUtils;

/**
 * One callback object for several callback interfaces; kind says how target is cast.
 * Kind 19: result of the document scanner started from the main screen (target MainDocActivity).
 * Kind 25: failure of the splash screen's consent information request (target the splash's
 * CallbackDispatcher), which ends consent gathering like a dismissed form.
 * Kind 20: pull-to-refresh of DetailActivity, which scans storage again once access is granted.
 * Kind 14: titles of the scanned-files tabs (target ScannedPdfsActivity): page 0 lists the scanned
 * PDFs, page 1 the scanned images.
 */
public final class SuccessCallbackAdapter implements ActivityResultCallback,
        ConsentInformation.OnConsentInfoUpdateFailureListener, OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public SuccessCallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((CallbackDispatcher) target).onConsentFailed(formError);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((Context) target).getString(position == 0 ? R.string.scanned_tab_pdf : R.string.scanned_tab_images));
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        if (((DetailActivity) target).checkStoragePermission()) {
            DocFileProvider.startScan();
            return;
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kind 19: the main screen's scanner result.
        ActivityResult result = (ActivityResult) obj;
        MainDocActivity activity = (MainDocActivity) target;
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        GmsDocumentScanningResult scanResult = data == null ? null : GmsDocumentScanningResult.fromActivityResultIntent(data);
        if (scanResult == null || scanResult.getPages() == null) {
            return;
        }
        List<GmsDocumentScanningResult.Page> pages = scanResult.getPages();
        if (pages.isEmpty()) {
            AppUtils.showToast(activity, 2131886285);
            return;
        }
        Uri firstPage = pages.get(0).getImageUri();
        String path = firstPage == null ? null : firstPage.getPath();
        File folder = path == null ? null : new File(path).getParentFile();
        if (folder != null) {
            // The scan result screen reads the folder under bundle_cache_image_scan, type 0.
            Intent intent = new Intent(activity, ViewFileScanActivity.class);
            intent.putExtra("bundle_cache_image_scan", folder.getPath());
            intent.putExtra("bundle_type", 0);
            activity.startActivity(intent);
        }
    }
}
