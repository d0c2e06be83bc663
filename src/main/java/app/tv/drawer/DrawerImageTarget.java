/*
 * Glide target that loads a Drawable into an ImageView for a SideDrawerFragment and passes each
 * load outcome back to that fragment. Success and failure each build a zzn through zzm and hand it
 * to zzf before acting on the fragment; clearing only swaps in the placeholder.
 */
package app.tv.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.internal.atv_ads_framework.zzf;
import com.google.android.gms.internal.atv_ads_framework.zzm;
import com.google.android.gms.internal.atv_ads_framework.zzn;
import com.google.android.tv.ads.controls.SideDrawerFragment;

public final class DrawerImageTarget extends CustomViewTarget<ImageView, Drawable> {

    public final SideDrawerFragment fragment;

    public DrawerImageTarget(SideDrawerFragment fragment, ImageView imageView) {
        super(imageView);
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

        // requireContext throws IllegalStateException if the fragment was detached before the load
        // finished.
        Context context = fragment.requireContext();
        zzf reporter = zzf.zza(context);
        zzm event = zzn.zza();
        event.zza(2);
        event.zzc(2);
        reporter.zzb((zzn) event.zzi());

        SideDrawerFragment.j(fragment).setImageDrawable(resource);
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {

        Context context = fragment.requireContext();
        zzf reporter = zzf.zza(context);
        zzm event = zzn.zza();
        event.zza(2);
        event.zzc(2);
        // This extra zzb(4) call on the builder is the one difference from the success event.
        event.zzb(4);
        reporter.zzb((zzn) event.zzi());

        // No drawable is set on failure; control passes to SideDrawerFragment.k instead.
        SideDrawerFragment.k(fragment);
    }

    @Override
    public final void onResourceCleared(@Nullable Drawable placeholder) {

        // placeholder may be null, which leaves the view with no image.
        SideDrawerFragment.j(fragment).setImageDrawable(placeholder);
    }
}
