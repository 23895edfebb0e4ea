/*
 * Adds the same pixel margin on all four sides of every RecyclerView item.
 */
package albums.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrora.files.zipper.compressor.R;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int margin;

    public SpacingItemDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring items each add their own margin, so with an 8 px margin the gap between
        // items is 16 px, while the edges get 8 px.
        outRect.set(margin, margin, margin, margin);
    }
}
