// Stand-in for Glide's request builder: decodes the file (or a video frame) itself, synchronously, and shows it.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;

public class RequestBuilder {

    public Object model;
    public boolean isModelSet;
    private boolean centerCrop;

    public RequestBuilder load(Object model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    public RequestBuilder transition(DrawableTransitionOptions options) {
        return this;
    }

    public RequestBuilder thumbnail(float sizeMultiplier) {
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        centerCrop = options.centerCrop;
        return this;
    }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    /**
     * Decodes on the calling thread and sets the bitmap before returning, unlike Glide, which
     * loads asynchronously. transition() and thumbnail() are ignored, and a failed decode leaves
     * the old image.
     */
    public void into(ImageView view) {
        String path;
        if (model instanceof File) {
            path = ((File) model).getPath();
        } else if (model instanceof Uri) {
            path = ((Uri) model).getPath();
        } else {
            path = String.valueOf(model);
        }
        Bitmap bitmap;
        if (path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".MP4") || path.endsWith(".MKV")) {
            bitmap = videoFrame(path);
        } else {
            int width = view.getWidth() > 0 ? view.getWidth() : 512;
            int height = view.getHeight() > 0 ? view.getHeight() : 512;
            bitmap = c.d.a.b.a_2.d(new File(path), width, height);
        }
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    private static Bitmap videoFrame(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
