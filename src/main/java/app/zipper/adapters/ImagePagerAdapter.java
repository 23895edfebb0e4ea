/*
 * Serves ViewPager pages, one per FileItem. Each page is inflated from pager_image_item, Glide
 * loads the item's file into its full_image view, and the page is added to the container. The page
 * is then returned as the key object that destroyItem later removes.
 */
package app.zipper.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.zipper.files.compressor.common.model.FileItem;

import com.bumptech.glide.Glide;
import com.melrora.files.zipper.compressor.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Pager adapter over pager FileItems. getCount() returns the list size.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<FileItem> items;
    public Context context;
    public LayoutInflater inflater;

    public ImagePagerAdapter(Context context, ArrayList items) {
        this.context = context;
        // The raw ArrayList is stored as ArrayList<FileItem> without a check, so a non-FileItem
        // element fails only when instantiateItem reads its path.
        this.items = items;
    }



    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = LayoutInflater.from(context);
        View page = inflater.inflate(R.layout.pager_image_item, container, false);
        Glide.with(context).load(Uri.fromFile(new File(items.get(position).path))).into((ImageView) page.findViewById(R.id.full_image));
        // PagerAdapter expects instantiateItem to attach the page to the container itself.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

}
