// Stand-in for Picasso's RequestCreator (shrunk name): decodes the Uri's file itself and shows it.
package c.f.a;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public class w {

    public v.b_2 c_4 = new v.b_2();
    private final Uri uri;

    public w(s picasso, Uri uri, int resourceId) {
        this.uri = uri;
    }

    public void a(ImageView view, Object callback) {
        int width = c_4.width > 0 ? c_4.width : view.getWidth();
        int height = c_4.height > 0 ? c_4.height : view.getHeight();
        Bitmap bitmap = c.d.a.b.a_2.d(new File(uri.getPath()), width, height);
        if (c_4.e) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
