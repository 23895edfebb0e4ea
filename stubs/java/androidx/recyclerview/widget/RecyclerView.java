// Stand-in for AndroidX's RecyclerView: a vertically scrolling container that creates and binds a
// holder per item whenever the adapter is set or reports a change, and lays the items out in the
// layout manager's span count, with each ItemDecoration's offsets around them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        // Holders are made anew for every change here, so no id is ever read.
        public void setHasStableIds(boolean hasStableIds) {
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public static class AdapterDataObservable {
        public final ArrayList<RecyclerView> views = new ArrayList<>();

        // Tells every RecyclerView showing the adapter that its data changed.
        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.populate();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        // The adapter position this holder was bound to.
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }
    }

    public static class State {
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class LayoutManager {
        public int spanCount = 1;
        public RecyclerView view;
    }

    public Adapter adapter;
    public LayoutManager layout;
    public final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    public final State state = new State();
    public int contentHeight;
    public float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(true);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.view = this;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.views.add(this);
        }
        populate();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public boolean hasFixedSize() {
        return false;
    }

    /**
     * The animator is ignored here, so changes show without animation. AndroidX installs the given
     * animator.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /**
     * Creates, binds and adds a holder for every item at once, each with view type 0, and rebuilds
     * them all on any change. AndroidX instead recycles holders, asks getItemViewType, and only
     * lays out the rows that are visible.
     */
    public void populate() {
        removeAllViews();
        scrollTo(0, 0);
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Like AndroidX, a layout pass reads the adapter's count again, even unannounced.
        if (adapter != null && adapter.getItemCount() != getChildCount()) {
            populate();
        }
        int width = MeasureSpec.getSize(widthSpec);
        contentHeight = arrange(width, false);
        setMeasuredDimension(width, resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        contentHeight = arrange(right - left, true);
    }

    // Measures (and with place, positions) the items row by row; returns the content height.
    public int arrange(int width, boolean place) {
        int span = layout == null ? 1 : layout.spanCount;
        int cell = width / span;
        int top = 0;
        int rowHeight = 0;
        Rect offsets = new Rect();
        Rect sum = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i % span == 0) {
                top += rowHeight;
                rowHeight = 0;
            }
            sum.setEmpty();
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, child, this, state);
                sum.set(sum.left + offsets.left, sum.top + offsets.top, sum.right + offsets.right, sum.bottom + offsets.bottom);
            }
            int childHeight = child.getLayoutParams().height;
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cell - sum.left - sum.right), MeasureSpec.EXACTLY),
                    childHeight >= 0 ? MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (place) {
                int x = (i % span) * cell + sum.left;
                int y = top + sum.top;
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + sum.top + sum.bottom);
        }
        return top + rowHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Drag only moves the content by the finger's distance, with no fling momentum and no edge
     * glow, unlike AndroidX RecyclerView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int range = Math.max(0, contentHeight - getHeight());
            scrollTo(0, Math.min(range, Math.max(0, getScrollY() + (int) (lastY - event.getY()))));
        }
        lastY = event.getY();
        return true;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }
}
