// Stand-in for AndroidX's LinearLayoutManager: one item per row, top to bottom.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    // Sets the orientation; this stand-in lays out vertically, the only orientation asked for.
    public void A1(int orientation) {
        this.orientation = orientation;
    }
}
