/*
 * Shows image paths as a grid of center-cropped Glide thumbnails, each with a transition name
 * built from its position. Each holder gets the ImageDisplayListener when it is created and makes
 * itself its row's click handler, so a tap is resolved by the position at click time, not by the
 * bound item. A tap looks up the path in the hosting ImageDisplay's own images list, starts the
 * resize screen with that path and then finishes the display.
 */
package albums.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;
import com.melrora.files.zipper.compressor.R;
import com.melrora.files.zipper.compressor.activity.Resize_Image_Activity;
import com.melrora.files.zipper.compressor.albumDirectory.ImageDisplay;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder>{

    public ArrayList<ImageItem> items;
    public Context context;
    public final ImageDisplayListener listener;

    public ImageAdapter(ArrayList<ImageItem> items, Context context, ImageDisplayListener imageDisplayListener) {
        this.items = items;
        this.context = context;
        this.listener=imageDisplayListener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.pic_holder_item, parent, false);

        return new ImageViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageItem item = items.get(position);

        RequestManager requestManager = Glide.with(context);
        String path = item.path;
        RequestBuilder requestBuilder = requestManager.asDrawable();
        requestBuilder.model = path;
        requestBuilder.isModelSet = true;
        requestBuilder.apply(new RequestOptions().centerCrop()).into(holder.image);
        // Transition names are made per position, e.g. row 3 gets "3_image", so each row's name
        // differs within one list.
        holder.image.setTransitionName(position + "_image");

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView image;

        public ImageDisplayListener listener;

        public ImageViewHolder(@NonNull View itemView, ImageDisplayListener listener) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            ImageDisplayListener displayListener = this.listener;
            // The position comes from the adapter at tap time and indexes display.images, not this
            // adapter's items, so the two lists must keep the same order.
            int position = getAdapterPosition();
            // the listener is the hosting activity
            ImageDisplay display = (ImageDisplay) displayListener;
            Intent intent = new Intent(display, Resize_Image_Activity.class);
            intent.putExtra("send", display.images.get(position).path);
            display.startActivity(intent);
            // The display is finished, so going back from the resize screen does not return to it.
            display.finish();
        }
    }

    /**
     * Empty marker; taps cast it to ImageDisplay.
     */
    public interface ImageDisplayListener {
    }
}
