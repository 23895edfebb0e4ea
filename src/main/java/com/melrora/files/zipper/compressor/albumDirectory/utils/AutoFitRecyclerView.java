/*
 * Lays out items as a grid whose column count follows the view's measured width. The constructor
 * reads a column width from the layout attributes and installs a one-span grid manager. Each
 * measure pass then recomputes the span count from that width.
 */
package com.melrora.files.zipper.compressor.albumDirectory.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitRecyclerView extends RecyclerView {
    public GridLayoutManager gridManager;
    /**
     * Pixel width for each column. It stays -1 when no attributes are given or when columnWidth is
     * absent, and then the span count stays at one.
     */
    public int columnWidth = -1;

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(attrs != null) {
            int[] attrsArray = new int[] { android.R.attr.columnWidth };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        gridManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridManager);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Measuring first makes getMeasuredWidth valid. For example, 1080 px with 300 px columns
        // gives 3 spans, while 200 px gives 0, which is raised to 1.
        if (columnWidth > 0) {
            // Fit as many columns of the configured width as the measured width allows
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            gridManager.setSpanCount(spanCount);
        }
    }

}
