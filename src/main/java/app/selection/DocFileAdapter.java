/*
 * Binds DocFile items into theme item rows of an ad-capable list adapter, showing the name, the
 * modified date, a thumbnail or icon and the selection state, and collects the items currently
 * selected. The shared selectAll flag is flipped by the click listener that selects or clears
 * every row.
 */
package app.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.adapter.NativeAdAdapter;
import app.binding2.ThemeItemBinding;
import app.docs2.DocTypes;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.DocType;

import com.bumptech.glide.request.BaseRequestOptions;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

import app.time.BoxConfig;

public final class DocFileAdapter extends NativeAdAdapter {
   /**
    * Last state set by the select-all toggle; true means the toggle last selected every row.
    */
   public boolean selectAll;

   public DocFileAdapter(int itemType) {
      super(itemType);
   }

   @Override
   public final void bindItem(ViewBinding binding, Object obj, int position, Context context) {
      ThemeItemBinding binding2 = (ThemeItemBinding) binding;
      DocFile item = (DocFile) obj;
      Intrinsics.checkNotNullParameter(binding2, "binding");
      // A null item leaves the row as it was last bound, with no view changes.
      if (item != null) {
         com.bumptech.glide.AppHelpers.visible(binding2.contentLayout);
         File file = new File(item.getFile());
         binding2.titleText.setText(file.getName());
         binding2.info.setText(BoxConfig.formatDate(file.lastModified()));
         // frameFour's visibility and frameThree's activated state both follow isSelected, so each
         // rebind shows the current flag.
         if (item.isSelected()) {
            com.bumptech.glide.AppHelpers.visible(binding2.frameFour);
         } else {
            com.bumptech.glide.AppHelpers.gone(binding2.frameFour);
         }
         int idType = item.getIdType();
         DocType docType = DocTypes.UNKNOWN;
         RoundedImageView roundedImageView = binding2.roundImage;
         // Type id 6 takes the thumbnail path; any other id uses the item's icon resource, and a
         // null icon source leaves the image unchanged.
         if (idType != 6) {
            Number iconSource = item.getIconSource();
            if (iconSource != null) {
               // Clearing first cancels any thumbnail load still pending on this recycled view,
               // which would otherwise replace the icon when it finished.
               com.bumptech.glide.Glide.with(context).clear(roundedImageView);
               roundedImageView.setImageResource(iconSource.intValue());
            }
         } else {
            // Image documents show a 128x128 thumbnail of the file itself
            BaseRequestOptions request = (RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).load(file.getPath()).placeholder(2131231209)).override(128, 128);
            request.getClass();
            RequestBuilder builder = (RequestBuilder) request.fitCenter();
            builder.into(roundedImageView);
            // Thumbnails get square corners, while icon rows keep the view's current radius.
            roundedImageView.setCornerRadius(0.0f);
         }
         View view = binding2.frameThree;
         com.bumptech.glide.AppHelpers.visible(view);
         com.bumptech.glide.AppHelpers.gone(binding2.frameOne);
         com.bumptech.glide.AppHelpers.gone(binding2.frameTwo);
         view.setActivated(item.isSelected());
      }
   }

   @Override
   public final int getSlotCount() {
      return 20;
   }

   @Override
   public final ViewBinding createItemView(ViewGroup viewGroup) {
      return ThemeItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
   }

   /**
    * Returns a fresh list of the selected data items in adapter order; it is empty when nothing is
    * selected.
    */
   public final ArrayList getSelectedFiles() {
      ArrayList arrayList = new ArrayList();
      for (DocFile item : (ArrayList<DocFile>) (ArrayList) getDataItems()) {
         if (item.isSelected()) {
            arrayList.add(item);
         }
      }
      return arrayList;
   }
}
