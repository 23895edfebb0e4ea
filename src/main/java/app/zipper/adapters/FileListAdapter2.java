package app.zipper.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.f.a.n;
import c.f.a.r;
import c.f.a.s;
import c.f.a.u;
import c.f.a.v;
import c.f.a.w;
import c.f.a.z;

import app.filedata.AppItem;

import com.squareup.picasso.PicassoProvider;
import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter for a folder listing. Video and image files get a loaded thumbnail, and every other
 * entry uses the icon stored on its item.
 */
public class FileListAdapter2 extends RecyclerView.Adapter<FileListAdapter2.FileViewHolder> {
    public FileItemListener listener;

    public Context context;

    public ArrayList<AppItem> items;

    public FileListAdapter2(ArrayList<AppItem> items, Context context, FileItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // Ids equal positions, so they follow positions rather than the entry in each row.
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
        // Only these four exact spellings count as video. A mixed-case name such as ".Mp4" falls
        // through to the later branches. Video is tested first.
        if (items.get(pos).path.endsWith(".mp4") || items.get(pos).path.endsWith(".MP4") || items.get(pos).path.endsWith(".MKV")
                || items.get(pos).path.endsWith(".mkv")) {
            File myfile = new File(items.get(pos).path);
            c.b.a.g_2 requestBuilder = c.b.a.b_2.d(context).i();
            requestBuilder.G = myfile;
            requestBuilder.K = true;
            requestBuilder.z(c.b.a.l.w.e.c_2.b());
            requestBuilder.y(0.1f);
            requestBuilder.w(holder2.icon);
        } else
        if (items.get(pos).path.endsWith("jpg") || items.get(pos).path.endsWith("png") || items.get(pos).path.endsWith("jpeg") || items.get(pos).path.endsWith("JPG") || items.get(pos).path.endsWith("PNG") ||  items.get(pos).path.endsWith("JPEG")) {
            File myFile = new File(items.get(pos).path);
            // lazily create the shared Picasso instance
            if (s.b_4 == null) {
                // The null check is repeated inside the lock so two threads binding at once cannot
                // both build an instance.
                synchronized (s.class) {
                    if (s.b_4 == null) {
                        Context providerContext = PicassoProvider.b;
                        if (providerContext == null) {
                            // Binding an image row throws here if PicassoProvider has no context
                            // yet.
                            throw new IllegalStateException("context == null");
                        }
                        Context applicationContext = providerContext.getApplicationContext();
                        r downloader = new r(applicationContext);
                        n cache = new n(applicationContext);
                        u service = new u();
                        s.e_2 transformer = s.e_2.a;
                        z stats = new z(cache);
                        c.f.a.i dispatcher = new c.f.a.i(applicationContext, service, s.a, downloader, cache, stats);
                        s.b_4 = new s(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                    }
                }
            }
            s picasso = s.b_4;
            Uri uri = Uri.fromFile(myFile);
            w requestCreator = new w(picasso, uri, 0);
            v.b_2 request = requestCreator.c_4;
            request.e = true;
            request.f = 17;
            request.a(400, 400);
            requestCreator.a(holder2.icon, null);

        } else {
            // Used for directories and any file that matched neither suffix list.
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
            // The checkbox is always hidden in this list.
            checkBox.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            FileItemListener fileItemListener = listener;
            int position = e();
            // the listener is the hosting activity
            DisplayAllFilesActivity activity = (DisplayAllFilesActivity) fileItemListener;
            File file = new File(activity.fileList.get(position).path);
            activity.selectedPath = file.getAbsolutePath();
            // A click on a plain file only records selectedPath. Only directories open.
            if (file.isDirectory()) {
                activity.openDirectory(file);
                activity.adapter.a.b();
            }
        }
    }

    public interface FileItemListener {
    }
}
