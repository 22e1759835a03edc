package app.ads.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ActivityBinding binding;

    public BindingViewHolder(ActivityBinding binding) {
        // super() must run first, so the root is read before the null check and a null binding
        // fails here.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

}
