/*
 * Lists files and folders from AppItem entries and picks a preview from the path suffix: Glide for
 * mp4 and mkv videos, Picasso with a 400 by 400 center crop for jpg, png and jpeg images, and the
 * item's own icon for anything else. Stable ids are on and each id equals its position. A tap
 * reads the path from the hosting DisplayAllFilesActivity's fileList; for a folder, it asks the
 * activity to open it and then refreshes every row.
 */
package app.zipper.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import app.filedata.AppItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.squareup.picasso.Dispatcher;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoExecutorService;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Stats;
import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;

import java.io.File;
import java.util.ArrayList;

public class FileListAdapter2 extends RecyclerView.Adapter<FileListAdapter2.FileViewHolder> {
    public FileItemListener listener;

    public Context context;

    public ArrayList<AppItem> items;

    public FileListAdapter2(ArrayList<AppItem> items, Context context, FileItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // This is set in the constructor because it cannot change once the adapter is attached;
        // row ids then come from getItemId.
        setHasStableIds(true);
    }



    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.rcv_files_item_list, parent, false);

        return new FileViewHolder(v, listener);
    }


    @Override
    public void onBindViewHolder(FileViewHolder holder2, int pos) {
        holder2.name.setText(items.get(pos).name);
        // The suffix checks are case-sensitive and cover only the listed spellings, e.g. clip.mp4
        // and clip.MKV take the video branch, but clip.Mp4 falls through.
        if (items.get(pos).path.endsWith(".mp4") || items.get(pos).path.endsWith(".MP4") || items.get(pos).path.endsWith(".MKV")
                || items.get(pos).path.endsWith(".mkv")) {
            File myfile = new File(items.get(pos).path);
            RequestBuilder requestBuilder = Glide.with(context).asDrawable();
            requestBuilder.model = myfile;
            requestBuilder.isModelSet = true;
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.thumbnail(0.1f);
            requestBuilder.into(holder2.icon);
        } else
        if (items.get(pos).path.endsWith("jpg") || items.get(pos).path.endsWith("png") || items.get(pos).path.endsWith("jpeg") || items.get(pos).path.endsWith("JPG") || items.get(pos).path.endsWith("PNG") ||  items.get(pos).path.endsWith("JPEG")) {
            File myFile = new File(items.get(pos).path);
            // lazily create the shared Picasso instance
            if (Picasso.singleton == null) {
                synchronized (Picasso.class) {
                    if (Picasso.singleton == null) {
                        Context providerContext = PicassoProvider.context;
                        // Without PicassoProvider's context no instance can be built, so binding
                        // fails with an IllegalStateException.
                        if (providerContext == null) {
                            throw new IllegalStateException("context == null");
                        }
                        Context applicationContext = providerContext.getApplicationContext();
                        OkHttp3Downloader downloader = new OkHttp3Downloader(applicationContext);
                        LruCache cache = new LruCache(applicationContext);
                        PicassoExecutorService service = new PicassoExecutorService();
                        Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
                        Stats stats = new Stats(cache);
                        Dispatcher dispatcher = new Dispatcher(applicationContext, service, Picasso.HANDLER, downloader, cache, stats);
                        Picasso.singleton = new Picasso(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                    }
                }
            }
            Picasso picasso = Picasso.singleton;
            Uri uri = Uri.fromFile(myFile);
            // Building the RequestCreator directly, with resource id 0, targets the file Uri just
            // as picasso.load(uri) would.
            RequestCreator requestCreator = new RequestCreator(picasso, uri, 0);
            Request.Builder request = requestCreator.data;
            request.centerCrop = true;
            request.centerCropGravity = Gravity.CENTER;
            // With the centerCrop flags above, Picasso scales the image to fill 400 by 400 pixels
            // and crops around the center, e.g. a 1200 by 800 photo becomes 600 by 400 and keeps
            // its middle 400 columns.
            request.resize(400, 400);
            requestCreator.into(holder2.icon, null);

        } else {
            // Other entries, e.g. a .zip file, show the icon stored on the AppItem.
            holder2.icon.setImageDrawable(items.get(pos).icon);
        }
    }


    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CheckBox checkBox;
        public TextView name;
        public ImageView icon;

        public FileItemListener listener;


        public FileViewHolder(View itemView, FileItemListener listener) {
            super(itemView);
            name = itemView.findViewById(R.id.internal_foldername);
            name.setSelected(true);
            icon=itemView.findViewById(R.id.img);
ImageView  imgPlay=itemView.findViewById(R.id.imgPlayVidesdasd);
            this.listener = listener;
            checkBox=itemView.findViewById(R.id.rcv_check);
            // The layout's checkbox is hidden with GONE, so it takes no space in this list.
            checkBox.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            FileItemListener fileItemListener = listener;
            // The tapped index is read at click time and indexes the activity's fileList, not this
            // adapter's items.
            int position = getAdapterPosition();
            // the listener is the hosting activity
            DisplayAllFilesActivity activity = (DisplayAllFilesActivity) fileItemListener;
            File file = new File(activity.fileList.get(position).path);
            // The absolute path is recorded on every tap, for files and folders alike, but only
            // folders go any further.
            activity.selectedPath = file.getAbsolutePath();
            if (file.isDirectory()) {
                activity.openDirectory(file);
                // After openDirectory, every row is refreshed through the activity's adapter so
                // the list redraws from the data it now holds.
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    public interface FileItemListener {
    }
}
