/*
 * Lists archive FileItems by name and icon and turns a row click into an extract prompt. The click
 * handler casts the listener to ZipFileFragment, stores the chosen file, its path and its parent
 * directory in that fragment, and dims the fragment's list. It then builds a c.c.a.a.a_2 whose
 * three labelled views receive ZipStartListener, OpenInternalStorageListener and
 * DialogDismissListener. Those listeners are given the fragment, so its fields are filled before
 * any of them is created.
 */
package app.zipper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filedata.FileItem;
import app.zipfiles.listeners.DialogDismissListener;
import app.zipfiles.listeners.OpenInternalStorageListener;
import app.zipfiles.listeners.ZipStartListener;

import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.fragments.zipfiles.ZipFileFragment;

import java.io.File;
import java.util.ArrayList;

public class ZipFileListAdapter extends RecyclerView.Adapter<ZipFileListAdapter.ZipFileViewHolder> {

    /**
     * Used for binding and counting, while clicks read fragment.zipItems at the same index, so the
     * two lists must line up item for item.
     */
    public ArrayList<FileItem> items;
    public Context context;
    public ZipFileClickListener listener;
    public String label;

   public class ZipFileViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

        public TextView title;
        public ImageView thumb;
        public ZipFileClickListener listener;

        /**
         * The listener given here must be a ZipFileFragment, since onClick casts it.
         */
        public ZipFileViewHolder(View itemView, ZipFileClickListener listener) {
            super(itemView);
            title = itemView.findViewById(R.id.internal_foldername);
            title.setSelected(true);
            thumb = itemView.findViewById(R.id.img);
            ImageView playImageView = itemView.findViewById(R.id.imgPlayVidesdasd);
            this.listener = listener;

            // The whole row is the click target, handled by this holder's onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This adapter position indexes fragment.zipItems, not this adapter's items.
            int position = getAdapterPosition();
            // The click listener is always the hosting fragment
            ZipFileFragment fragment = (ZipFileFragment) listener;
            // The fragment's list stays at 0.1 opacity while the prompt is open.
            fragment.recyclerView.setAlpha(0.1f);
            fragment.selectedFile = new File(fragment.zipItems.get(position).path);
            fragment.sourcePath = fragment.zipItems.get(position).path;
            // File.getParent returns null for a path with no parent segment, such as "a.zip".
            fragment.selectedFileParent = fragment.selectedFile.getParent();
            // Ask where to extract the selected archive
            c.c.a.a.a_2 dialog = new c.c.a.a.a_2(fragment.getActivity());
            dialog.b.setVisibility(View.VISIBLE);
            dialog.b.setText("Please Select");
            dialog.i(fragment.getResources().getColor(R.color.grayas));
            dialog.d.setVisibility(View.VISIBLE);
            dialog.d.setText("Extract At File location");
            dialog.e.setVisibility(View.VISIBLE);
            dialog.e.setText("Select Location to Extract");
            dialog.f.setVisibility(View.VISIBLE);
            dialog.f.setText("Cancel");
            dialog.c(fragment.getResources().getColor(R.color.white));
            dialog.d(fragment.getResources().getColor(R.color.grayd));
            dialog.h(fragment.getResources().getColor(R.color.grayd));
            int color = fragment.getResources().getColor(R.color.grayd);
            dialog.f.setVisibility(View.VISIBLE);
            dialog.a(dialog.f.getBackground(), color);
            // Besides the fragment, it receives the clicked position and the dialog it is attached
            // to.
            ZipStartListener startListener = new ZipStartListener(fragment, position, dialog);
            dialog.d.setVisibility(View.VISIBLE);
            dialog.d.setOnClickListener(startListener);
            OpenInternalStorageListener locationListener = new OpenInternalStorageListener(fragment, dialog);
            dialog.e.setVisibility(View.VISIBLE);
            dialog.e.setOnClickListener(locationListener);
            DialogDismissListener dismissListener = new DialogDismissListener(fragment, dialog);
            dialog.f.setVisibility(View.VISIBLE);
            dialog.f.setOnClickListener(dismissListener);
            dialog.show();
        }
    }
    public ZipFileListAdapter(ArrayList<FileItem> items, Context context, ZipFileClickListener listener)
    {
        this.items   =   items;
        this.context =   context;
        this.listener =  listener;
        this.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so they shift when items before them are added or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(ZipFileViewHolder holder, final int position) {

        holder.title.setText(items.get(position).name);
        // The thumbnail is the item's stored drawable; no file is decoded here, unlike the image
        // mode of FileListAdapter.
        holder.thumb.setImageDrawable(items.get(position).icon);
    }

    @Override
    public ZipFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.rcv_zipfiles_item_list,parent, false);

        return new ZipFileViewHolder(v, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The listener passed in must be a ZipFileFragment, because row clicks cast it to one.
     */
    public interface ZipFileClickListener {
        void onZipItemClick(String path);
    }
}
