// Stand-in for the CWAC MergeAdapter library: a plain stand-in written for this app. A ListAdapter
// that shows its added views and adapters one after another, in the order they were added.
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import java.util.ArrayList;
import java.util.List;

public class MergeAdapter extends BaseAdapter {
    private final List<ListAdapter> pieces = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() { notifyDataSetChanged(); }

        @Override
        public void onInvalidated() { notifyDataSetInvalidated(); }
    };

    public void addAdapter(ListAdapter adapter) {
        pieces.add(adapter);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    /** Adds one row showing view; the row itself is not clickable. */
    public void addView(View view) { addView(view, false); }

    public void addView(View view, boolean enabled) {
        pieces.add(new ViewPiece(view, enabled));
        notifyDataSetChanged();
    }

    /** The piece holding position pos[0]; pos[0] becomes the position within it. */
    private ListAdapter piece(int[] pos) {
        for (ListAdapter p : pieces) {
            int size = p.getCount();
            if (pos[0] < size) return p;
            pos[0] -= size;
        }
        // Positions past the merged count throw here, unlike CWAC's MergeAdapter, whose getItem,
        // getView and isEnabled give null or false instead.
        throw new IndexOutOfBoundsException("position beyond the merged count");
    }

    @Override
    public int getCount() {
        int n = 0;
        for (ListAdapter p : pieces) n += p.getCount();
        return n;
    }

    @Override
    public Object getItem(int position) {
        int[] pos = {position};
        return piece(pos).getItem(pos[0]);
    }

    @Override
    public long getItemId(int position) {
        int[] pos = {position};
        return piece(pos).getItemId(pos[0]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] pos = {position};
        return piece(pos).getView(pos[0], convertView, parent);
    }

    /** Added views are never recycled, so they count no type. */
    @Override
    public int getViewTypeCount() {
        int n = 0;
        for (ListAdapter p : pieces) if (!(p instanceof ViewPiece)) n += p.getViewTypeCount();
        return Math.max(n, 1);
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (ListAdapter p : pieces) {
            int size = p.getCount();
            if (position < size) {
                int type = p.getItemViewType(position);
                return type < 0 ? type : offset + type;
            }
            position -= size;
            if (!(p instanceof ViewPiece)) offset += p.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        for (ListAdapter p : pieces) if (!p.areAllItemsEnabled()) return false;
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        int[] pos = {position};
        return piece(pos).isEnabled(pos[0]);
    }

    private static final class ViewPiece extends BaseAdapter {
        private final View view;
        private final boolean enabled;

        ViewPiece(View view, boolean enabled) {
            this.view = view;
            this.enabled = enabled;
        }

        @Override
        public int getCount() { return 1; }

        @Override
        public Object getItem(int position) { return view; }

        @Override
        public long getItemId(int position) { return -1; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) { return view; }

        @Override
        public int getItemViewType(int position) { return IGNORE_ITEM_VIEW_TYPE; }

        @Override
        public boolean areAllItemsEnabled() { return enabled; }

        @Override
        public boolean isEnabled(int position) { return enabled; }
    }
}
