/*
 * Row holder for the scanned-file list that keeps the inflated binding, whose root becomes
 * itemView, and the listener that click handlers later read from it.
 */
package app.scanlist;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ScannedPdfItemBinding;

import listener.ScannedPdfListener;

public final class FileViewHolder extends RecyclerView.ViewHolder {

   public static final int DEFAULT_POSITION;
   public final ScannedPdfItemBinding binding;
   public final ScannedPdfListener listener;

   public FileViewHolder(ScannedPdfItemBinding binding, ScannedPdfListener listener) {
      super(binding.root);
      this.binding = binding;
      this.listener = listener;
   }

   static {
      DEFAULT_POSITION = 0;
   }


}
