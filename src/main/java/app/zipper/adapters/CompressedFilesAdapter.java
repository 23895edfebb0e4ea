/*
 * Lists compressed files as rows, each with a name, a size in kb and a Glide-loaded preview of the
 * file. Stable ids are on and each id equals its position. Tapping the whole row opens the
 * full-size viewer, and a long press on the preview goes to FileLongClickListener with the bound
 * index. The viewer gets the hosting Compressed_File_Acitivity's fileItems together with the
 * tapped position.
 */
package app.zipper.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zipper.files.compressor.common.model.FileItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.activity.Compressed_File_Acitivity;
import com.melrora.files.zipper.compressor.activity.DisplayFullSizeImageActivity;

import java.io.File;
import java.util.ArrayList;

public class CompressedFilesAdapter extends RecyclerView.Adapter<CompressedFilesAdapter.CompressedViewHolder> {

    public ArrayList<FileItem> items;
    public Context context;
    public ImageItemListener listener;
    public String tag;

    public CompressedFilesAdapter(ArrayList<FileItem> fileItems, Context context, ImageItemListener imageItemListener) {
        this.items = fileItems;
        this.context = context;
        this.listener = imageItemListener;
        // This has to run before the adapter is attached, because RecyclerView rejects the change
        // once observers exist. With getItemId below, a row's id is its index, e.g. the third row
        // has id 2.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Because ids follow positions, an id stays tied to an item only while the list is not
        // reordered and nothing is inserted or removed before it.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CompressedFilesAdapter.CompressedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.itemview_rcv, viewGroup, false);
        return new CompressedFilesAdapter.CompressedViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(CompressedFilesAdapter.CompressedViewHolder compressedViewHolder, int i) {
        compressedViewHolder.name.setText(this.items.get(i).name);
        // The size is shown as stored with a suffix added, e.g. a size of 250 gives "250 kb"; no
        // unit conversion happens here.
        compressedViewHolder.size.setText(this.items.get(i).size + " kb");
        RequestManager requestManager = Glide.with(this.context);
        File file = new File(this.items.get(i).path);
        RequestBuilder requestBuilder = requestManager.asDrawable();
        // Setting model and isModelSet makes Glide load from the File, as load(file) would.
        requestBuilder.model = file;
        requestBuilder.isModelSet = true;
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        // Glide first shows a copy at 0.1 of the target size, then replaces it with the full load,
        // fading it in.
        requestBuilder.thumbnail(0.1f);
        requestBuilder.into(compressedViewHolder.icon);
        // The long-click listener captures the index i at bind time and keeps it until the row is
        // bound again.
        compressedViewHolder.icon.setOnLongClickListener(new FileLongClickListener(this, i));
    }

    public class CompressedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageItemListener listener;
        public TextView name;
        public ImageView icon;
        public TextView size;

        public CompressedViewHolder(View view, ImageItemListener imageItemListener) {
            super(view);
            this.name = view.findViewById(R.id.rcv_txt_name);
            // Selecting the name lets a label set to marquee ellipsizing scroll without focus.
            this.name.setSelected(true);
            this.icon = view.findViewById(R.id.rcv_ImageView);
            this.size = view.findViewById(R.id.rcv_txt_size);
            this.listener = imageItemListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            ImageItemListener imageItemListener = this.listener;
            int position = getAdapterPosition();
            // the listener is the hosting activity
            Compressed_File_Acitivity activity = (Compressed_File_Acitivity) imageItemListener;
            Intent intent = new Intent(activity, DisplayFullSizeImageActivity.class);
            // The extras carry the activity's fileItems, the list this adapter shows. "pos" indexes
            // into that list.
            intent.putParcelableArrayListExtra("image", activity.fileItems);
            intent.putExtra("pos", position);
            activity.startActivity(intent);
        }
    }

    /**
     * Empty marker; taps cast it to Compressed_File_Acitivity.
     */
    public interface ImageItemListener {
    }
}
