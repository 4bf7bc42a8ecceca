/*
 * Adds spacing around RecyclerView items, with different rules for GridLayoutManager and
 * FlowLayoutManager. Grid items get half-gaps between columns and full gaps at the row edges.
 * Items under any other layout manager keep the zero offsets set by the base call.
 */
package app.widget.refresh;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.flowlayout.FlowLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;
    public int verticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            // Column is position modulo spanCount, so every item is assumed to fill one span. With
            // spanCount 3 and spacing 20, items 0, 1 and 2 get left/right of 20/10, 10/10 and
            // 10/20. Inner gaps are then 20, the same as the edges.
            if (parent.getChildAdapterPosition(view) % spanCount == 0)// 每行第一个
            {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing / 2;
            } else if (parent.getChildAdapterPosition(view) % spanCount == spanCount - 1)// 每行最后一个
            {
                outRect.left = horizontalSpacing / 2;
                outRect.right = horizontalSpacing;
            } else {
                outRect.left = horizontalSpacing / 2;
                outRect.right = horizontalSpacing / 2;
            }

            // Top and bottom are both set, so adjacent rows are 2 × verticalSpacing apart.
            outRect.bottom = verticalSpacing;
            outRect.top = verticalSpacing;
        }
        else if (parent.getLayoutManager() instanceof FlowLayoutManager) {
            // Flow items get only a right and a top gap, so no item has left spacing.
            outRect.right = horizontalSpacing;
            outRect.top = verticalSpacing;
        }
    }
}
