package com.soltara.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util2.BitmapUtils;
import imagefilter.ImageFilter;

/**
 * Shows a picture through a filter (GPUImage's view, rendered on the CPU). The picture is kept as a
 * copy no larger than PREVIEW_SIZE on its long side; requestRender draws it through the current
 * filter.
 */
public class GPUImageView extends FrameLayout {

    public static final int PREVIEW_SIZE = 1024;

    public final ImageView imageView;
    public Bitmap image;
    public ImageFilter filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(Bitmap bitmap) {
        image = BitmapUtils.scaleDown(bitmap, PREVIEW_SIZE);
        requestRender();
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public ImageFilter getFilter() {
        return filter;
    }

    public void requestRender() {
        if (image == null) return;
        imageView.setImageBitmap(filter == null ? image : filter.apply(image));
    }
}
