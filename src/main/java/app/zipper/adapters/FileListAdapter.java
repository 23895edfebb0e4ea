/*
 * Shows a list of FileItem rows, each with a name, a thumbnail and a selection color. In "image"
 * mode Glide decodes each item's file from its path; any other mode shows the item's stored icon
 * drawable. The files list is shared with FileItemClickListener, which flips the selected flag
 * that onBindViewHolder turns into the row color. Every bind installs a fresh
 * FileItemClickListener on the row, replacing the click handler the holder set in its constructor.
 */
package app.zipper.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.filedata.FileItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.activity.DisplayAllFilesActivity;

import java.io.File;
import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    public ArrayList<FileItem> files;
    public Context context;
    public FileClickListener listener;
    /**
     * Compared with "image" on every bind, so it must be non-null or binding throws
     * NullPointerException.
     */
    public String mode;



    public interface FileClickListener {

    }



    public class FileViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

        public TextView title;
        public ImageView thumb;
        public CheckBox checkBox;
        public FileClickListener listener;

        public FileViewHolder(View itemView, FileClickListener listener) {
            super(itemView);
            title = itemView.findViewById(R.id.internal_foldername);
            title.setSelected(true);
            thumb = itemView.findViewById(R.id.img);
            ImageView playImageView = itemView.findViewById(R.id.imgPlayVidesdasd);
            this.listener = listener;
            checkBox = itemView.findViewById(R.id.rcv_check);
            // The checkbox ignores touches, so taps fall through to the row's click listener.
            checkBox.setClickable(false);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The click listener is always the hosting activity
            DisplayAllFilesActivity activity = (DisplayAllFilesActivity) listener;
            // Shows the name from the activity's allFiles list at the clicked position, not from
            // this adapter's files.
            Toast.makeText(activity, activity.allFiles.get(position).name, Toast.LENGTH_SHORT).show();
        }
    }
    public FileListAdapter(ArrayList<FileItem> files, Context context, FileClickListener listener,String mode)
    {
        this.files   =   files;
        this.context =   context;
        this.listener =  listener;
        this.setHasStableIds(true);
        this.mode = mode;
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position itself, so an item's ID changes when earlier items are inserted
        // or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, final int position) {

        holder.title.setText(files.get(position).name);
        if(mode.equals("image")){
            // Glide first loads the file at a tenth of its size, then crossfades to the full
            // decode in the thumb view.
            Glide.with(context).asDrawable().load(new File(files.get(position).path))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.1f)
                    .into(holder.thumb);
        }else{
            holder.thumb.setImageDrawable(files.get(position).icon);
        }
        // The color is recomputed from the flag on every bind so a recycled view never keeps the
        // previous row's color; for example, selected true gives LTGRAY.
        holder.itemView.setBackgroundColor(files.get(position).selected ? Color.LTGRAY : Color.WHITE);
        holder.checkBox.setVisibility(View.GONE);
        holder.checkBox.setChecked(files.get(position).selected);

        // The listener captures this bind's position and holder, and it overrides the holder's own
        // onClick set in its constructor.
        holder.itemView.setOnClickListener(new FileItemClickListener(this,position,holder));
        holder.checkBox.setChecked(files.get(position).selected);
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.rcv_files_item_list,parent, false);

        return new FileViewHolder(v, listener);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
    
}
