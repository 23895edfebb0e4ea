package app.zipper.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import app.pagerdata.FileItem;

import java.util.ArrayList;

/**
 * Pager adapter over pager FileItems. b() returns the list size.
 */
public class ImagePagerAdapter extends b.x.a.a_2 {
    public ArrayList<FileItem> items;
    public Context context;
    public LayoutInflater inflater;

    /**
     * The raw ArrayList is stored unchecked, so its elements must be pager FileItems.
     */
    public ImagePagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }



    @Override
    public int b() {
        return items.size();
    }

}
