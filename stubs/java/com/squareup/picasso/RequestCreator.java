// Stand-in for Picasso's RequestCreator: decodes the Uri's file itself and shows it.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public class RequestCreator {

    public Request.Builder data = new Request.Builder();
    private final Uri uri;

    public RequestCreator(Picasso picasso, Uri uri, int resourceId) {
        this.uri = uri;
    }

    /**
     * Loads synchronously, ignoring callback, unlike Picasso, which loads asynchronously and
     * notifies it.
     */
    public void into(ImageView view, Object callback) {
        int width = data.width > 0 ? data.width : view.getWidth();
        int height = data.height > 0 ? data.height : view.getHeight();
        Bitmap bitmap = c.d.a.b.a_2.d(new File(uri.getPath()), width, height);
        if (data.centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
