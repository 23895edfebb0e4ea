/*
 * RecyclerView adapter that lists RAR and 7z archives and starts extraction on tap. Rows show an
 * item's name and path, and the row view is tagged with its item. The click handler reads the
 * tapped item from the activity's archiveItems rather than from the adapter's items, so both lists
 * must hold the same order. A tap shows progress, keeps the screen on and records the item as
 * selectedItem. It then either asks whether to replace or rename an existing "-ext" folder, or
 * runs extraction directly.
 */
package app.rar.extract;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.rar_7z_extracterModule.rar7z_Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RarFileAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ItemClickListener listener;
    /**
     * Starts empty; callers replace this reference, and getItemCount reports its size.
     */
    public List<RarFileItem> items = new ArrayList<>();
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    public View itemView;

    public RarFileAdapter(Context context, RarFileAdapter.ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RarFileViewHolder viewHolder = (RarFileViewHolder) holder;
        if (items.size() < position) return;
        RarFileItem item = items.get(position);
        File file = new File(item.path);
        // The icon is set only for names ending in .rar or .7z. Other rows keep whatever drawable
        // the recycled view or the layout already shows.
        if (file.getName().endsWith(".rar") || file.getName().endsWith(".7z")) {
            viewHolder.iconView.setImageDrawable(items.get(position).icon);
        }
        viewHolder.itemView.setTag(item);
        viewHolder.pathView.setText(item.path);
        viewHolder.nameView.setText(item.name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        itemView = LayoutInflater.from(this.context).inflate(R.layout.rcv_zipped_files_item2, viewGroup, false);
        // Each holder receives the adapter's listener, which onClick later casts to
        // rar7z_Activity.
        return new RarFileViewHolder(itemView, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Marker interface with no methods. Holders cast it to rar7z_Activity to reach the activity's
     * state.
     */
    public interface ItemClickListener {
    }

    public static class RarFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iconView;
        public TextView nameView;
        public TextView pathView;
        public ItemClickListener listener;

        public RarFileViewHolder(View v, ItemClickListener itemClickListener) {
            super(v);
            this.listener = itemClickListener;
            this.iconView = v.findViewById(R.id.ivIcon2);
            this.nameView = v.findViewById(R.id.ZipFileName);
            this.pathView = v.findViewById(R.id.ZipFilePath);
            final CheckBox checkBox = v.findViewById(R.id.zippedItemCheck);
            pathView.setSelected(true);
            v.setOnClickListener(this);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            // Assumes the listener is a rar7z_Activity; any other ItemClickListener implementation
            // throws ClassCastException here.
            rar7z_Activity listener = (rar7z_Activity)this.listener;
            int position = getAdapterPosition();
            // getAdapterPosition returns a negative value (NO_POSITION) while a layout update is
            // pending. The size check also rejects a position past the end of archiveItems.
            if (position < 0 || listener.archiveItems.size() <= position) return;
            RarFileItem item = listener.archiveItems.get(position);
            listener.showProgress();
            // Keeps the display awake from this tap onward.
            listener.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The Replace and Rename handlers read selectedItem, so it must be set before the
            // dialog can appear.
            listener.selectedItem = item;
            // The output folder is outputDir + "/" + item name + "-ext". For example, item "a.rar"
            // with outputDir "/x" checks "/x/a.rar-ext".
            if (new File(listener.outputDir + "/" + item.name + "-ext").exists()) {
                // A finishing activity cannot show a dialog, so progress is only hidden and
                // nothing is extracted.
                if (listener.isFinishing()) {
                    listener.hideProgress();
                } else {
                    // The dialog is not cancelable, so the user must choose Replace (extract again
                    // to the same folder) or Rename (enter a new folder name).
                    AlertDialog.Builder builder = new AlertDialog.Builder(listener)
                            .setTitle("Already Extracted")
                            .setCancelable(false)
                            .setNegativeButton("Replace",
                                    new ReplaceFileListener(listener))
                            .setPositiveButton("Rename", new RenameDialogListener(listener));
                    builder.show();
                }
            } else {
                // No folder exists yet: the value c.d.a.b.a_2.l returns for the archive path and
                // target folder goes straight to runCommand.
                listener.runCommand(c.d.a.b.a_2.l(item.path, (listener.outputDir + "/" + item.name) + "-ext"));
            }
        }

    }
}
