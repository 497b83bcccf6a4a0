package com.lanvatra.ddzx.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanvatra.ddzx.R;

/**
 * Loads images into ImageViews through Glide. The model is whatever Glide takes: an image url, a
 * drawable resource id (animated GIFs play) or a file.
 */
public class ImageLoader {

    public static void load(Context context, Object model, ImageView imageView) {
        // Glide ties the request to the context's lifecycle; a destroyed Activity as context makes
        // Glide throw.
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * Shows placeholderRes while loading and when the load fails.
     */
    public static void load(Context context, Object model, int placeholderRes, ImageView imageView) {
        // One drawable serves as both the placeholder and the error image.
        load(context, model, placeholderRes, placeholderRes, imageView);
    }

    /**
     * Shows placeholderRes while loading and errorRes when the load fails.
     */
    public static void load(Context context, Object model, int placeholderRes, int errorRes, ImageView imageView) {
        // A null model also shows the error drawable.
        Glide.with(context)
                .load(model)
                .apply(new RequestOptions().placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }

    /**
     * Loads the image cropped to a circle.
     */
    public static void loadCircle(Context context, Object model, ImageView imageView) {
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * Loads an avatar cropped to a circle, with a grey round placeholder while loading and when
     * there is none.
     */
    public static void loadCircleHead(Context context, Object model, ImageView imageView) {
        // A null or failed avatar falls back to the same grey head as the loading state.
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.image_loader_placeholder_head)
                        .error(R.drawable.image_loader_placeholder_head))
                .into(imageView);
    }
}
