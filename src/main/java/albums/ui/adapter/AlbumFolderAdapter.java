/*
 * Shows one card per FolderInfo in a RecyclerView: each row gets a center-cropped Glide thumbnail
 * and a label made of the count and then the name. Tapping a thumbnail hands that row's FolderInfo
 * and this adapter to an AlbumFolderClickListener, which reads the adapter's listener only when
 * the tap happens. The items list is held by reference, not copied, so a caller that changes it
 * must notify the adapter.
 */
package albums.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;
import com.melrora.files.zipper.compressor.R;

import java.util.ArrayList;

public class AlbumFolderAdapter extends RecyclerView.Adapter<AlbumFolderAdapter.AlbumFolderViewHolder> {

    public ArrayList<FolderInfo> items;
    public Context context;
    public AlbumClickListener listener;

    public AlbumFolderAdapter(ArrayList<FolderInfo> items, Context context, AlbumClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AlbumFolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.picture_folder_item, parent, false);
        return new AlbumFolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AlbumFolderViewHolder holder, int position) {
        final FolderInfo info = items.get(position);

        RequestManager requestManager = Glide.with(context);
        String thumbnailPath = info.thumbnailPath;
        RequestBuilder requestBuilder = requestManager.asDrawable();
        // Setting model and isModelSet directly is what load(thumbnailPath) would do: it gives the
        // builder the path to fetch.
        requestBuilder.model = thumbnailPath;
        requestBuilder.isModelSet = true;
        requestBuilder.apply(new RequestOptions().centerCrop()).into(holder.folderPic);
        // The count goes first, e.g. count 12 and name Camera give "(12) Camera".
        String content = "(" + info.count + ") " + info.name;
        holder.folderName.setText(content);

        // Only the thumbnail is clickable, and a new listener is made on every bind so that it
        // carries this row's FolderInfo.
        holder.folderPic.setOnClickListener(new AlbumFolderClickListener(this, info));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AlbumFolderViewHolder extends RecyclerView.ViewHolder {

        public ImageView folderPic;
        public TextView folderName;

        public AlbumFolderViewHolder(@NonNull View itemView) {
            super(itemView);
            folderPic = itemView.findViewById(R.id.folderPic);
            folderName = itemView.findViewById(R.id.folderName);
            CardView folderCard = itemView.findViewById(R.id.folderCard);
        }
    }
}
