// Stand-in for ScrollablePanel (com.kelin): a HorizontalScrollView around a vertical support RecyclerView of rows, each row a horizontal LinearLayout of the PanelAdapter's cells.
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Every cell scrolls together here, unlike ScrollablePanel, which keeps its first row and first
 * column fixed as headers while the rest scrolls.
 */
public class ScrollablePanel extends HorizontalScrollView {

    private final RecyclerView rows;

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        addView(rows, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        rows.setAdapter(new RowAdapter(panelAdapter));
    }

    private static class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        private final PanelAdapter panelAdapter;

        RowAdapter(PanelAdapter panelAdapter) {
            this.panelAdapter = panelAdapter;
        }

        @Override
        public int getItemCount() {
            return panelAdapter.getRowCount();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(row);
        }

        /** Keeps a row's cells while their view types stay the same; makes new ones where they change. */
        @Override
        public void onBindViewHolder(RowHolder holder, int row) {
            LinearLayout rowView = (LinearLayout) holder.itemView;
            int columns = panelAdapter.getColumnCount();
            while (holder.cells.size() > columns) {
                int last = holder.cells.size() - 1;
                rowView.removeViewAt(last);
                holder.cells.remove(last);
                holder.types.remove(last);
            }
            for (int column = 0; column < columns; column++) {
                int type = panelAdapter.getItemViewType(row, column);
                if (column < holder.cells.size() && holder.types.get(column) != type) {
                    rowView.removeViewAt(column);
                    holder.cells.remove(column);
                    holder.types.remove(column);
                }
                if (column >= holder.cells.size() || holder.types.get(column) != type) {
                    RecyclerView.ViewHolder cell = panelAdapter.onCreateViewHolder(rowView, type);
                    rowView.addView(cell.itemView, column);
                    holder.cells.add(column, cell);
                    holder.types.add(column, type);
                }
                panelAdapter.onBindViewHolder(holder.cells.get(column), row, column);
            }
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final List<RecyclerView.ViewHolder> cells = new ArrayList<>();
        final List<Integer> types = new ArrayList<>();

        RowHolder(LinearLayout row) {
            super(row);
        }
    }
}
