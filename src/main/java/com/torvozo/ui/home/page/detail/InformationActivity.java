/*
 * Shows details for one DocFile passed in the launching intent under arg_doc_file: icon, name,
 * size, extension, path and dates, with the size and dates read from the file on disk.
 * inflateBinding builds the binding, restoreState fills and styles it and picks the status bar
 * colour and icon style from night mode, and observeData wires the back button. The extra is
 * required, and restoreState throws if it is absent.
 */
package com.torvozo.ui.home.page.detail;

import app.dialog.UiActionHandler;

import app.time.BoxConfig;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.InformationBinding;
import app.ui2.BaseActivity2;

import kotlin.io.FilesKt;

import com.bumptech.glide.AppHelpers;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.data.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import androidx.viewbinding.ViewBindings;

public final class InformationActivity extends BaseActivity2 {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final Object inflateBinding() {
        // Each required child is looked up in order, and id tracks the current one so a missing
        // view is named in the exception.
        View view = getLayoutInflater().inflate(2131558494, null, false);
        int id = 2131362064;
        FrameLayout backButton = (FrameLayout) ViewBindings.findChildViewById(view, 2131362064);
        if (backButton != null) {
            id = 2131362530;
            RoundedImageView iconImage = (RoundedImageView) ViewBindings.findChildViewById(view, 2131362530);
            if (iconImage != null) {
                id = 2131362572;
                AppCompatImageView actionImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362572);
                if (actionImage != null) {
                    id = 2131363548;
                    TextView createdTime = (TextView) ViewBindings.findChildViewById(view, 2131363548);
                    if (createdTime != null) {
                        id = 2131363551;
                        TextView extraInfo = (TextView) ViewBindings.findChildViewById(view, 2131363551);
                        if (extraInfo != null) {
                            id = 2131363554;
                            TextView modifiedTime = (TextView) ViewBindings.findChildViewById(view, 2131363554);
                            if (modifiedTime != null) {
                                id = 2131363555;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(view, 2131363555);
                                if (nameText != null) {
                                    id = 2131363556;
                                    TextView pathText = (TextView) ViewBindings.findChildViewById(view, 2131363556);
                                    if (pathText != null) {
                                        id = 2131363560;
                                        TextView sizeText = (TextView) ViewBindings.findChildViewById(view, 2131363560);
                                        if (sizeText != null) {
                                            id = 2131363609;
                                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363609);
                                            if (contentLayout != null) {
                                                return new InformationBinding((ConstraintLayout) view, backButton,
                                                        iconImage, actionImage, createdTime, extraInfo, modifiedTime,
                                                        nameText, pathText, sizeText, contentLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        Parcelable parcelableExtra = getIntent().getParcelableExtra("arg_doc_file");
        // Throws if the activity was started without the arg_doc_file extra.
        Intrinsics.checkNotNull(parcelableExtra);
        DocFile docFile = (DocFile) parcelableExtra;
        // Size and dates come from this File. For a path that does not exist, java.io.File returns
        // 0 for both length and lastModified.
        File file = new File(docFile.getFile());
        Number iconSource = docFile.getIconSource();
        // The icon is set only when an icon source is present. Otherwise the layout's default
        // image stays.
        if (iconSource != null) {
            int intValue = iconSource.intValue();
            (((InformationBinding) getViewBinding()).iconImage).setImageResource(intValue);
        }
        ((InformationBinding) getViewBinding()).nameText.setText(docFile.getFileName());
        ((InformationBinding) getViewBinding()).sizeText.setText(Formatter.formatFileSize(this, file.length()));

        // The extension is the text after the last dot of the name: report.pdf gives pdf, while
        // README gives an empty string, so a fallback string resource is shown instead.
        if (FilesKt.getExtension(file).length() > 0) {
            (((InformationBinding) getViewBinding()).extraInfo).setText(FilesKt.getExtension(file));
        } else {
            (((InformationBinding) getViewBinding()).extraInfo).setText(getString(2131886322));
        }

        ((InformationBinding) getViewBinding()).pathText.setText(file.getPath());
        ((InformationBinding) getViewBinding()).createdTime.setText(BoxConfig.formatDate(file.lastModified()));
        ((InformationBinding) getViewBinding()).modifiedTime.setText(BoxConfig.formatDate(file.lastModified()));
        AppHelpers.backgroundColors(2131100478, DEFAULT_VALUE, 6, (((InformationBinding) getViewBinding()).contentLayout));
        AppHelpers.backgroundColors(DEFAULT_VALUE, DEFAULT_VALUE, 7, (((InformationBinding) getViewBinding()).actionImage));
        ConstraintLayout root = ((InformationBinding) getViewBinding()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppHelpers.backgroundColors(DEFAULT_VALUE, DEFAULT_VALUE, 3, root);
        // Night mode: dark status bar with light icons
        int nightMode = getResources().getConfiguration().uiMode & 0x30;
        if (nightMode == 0x20) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100224));
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            AppHelpers.lightStatusBar(window, false);
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100478));
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            AppHelpers.lightStatusBar(window, true);
        }
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void observeData() {
        // A click on the back button is passed to a UiActionHandler with tag 11.
        AppHelpers.onClick(((InformationBinding) getViewBinding()).backButton, new UiActionHandler(this, 11));
    }

}
