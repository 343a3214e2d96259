/*
 * Unlike androidx's RecyclerView, which needs a LayoutManager and binds only the items in view,
 * this stub creates, binds and adds a holder for every item.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Stand-in for androidx's RecyclerView: lays out one view per adapter item, top to bottom. */
public class RecyclerView extends LinearLayout {

    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        layoutItems();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void layoutItems() {
        removeAllViews();
        Adapter raw = adapter;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = raw.onCreateViewHolder(this, 0);
            raw.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.layoutItems();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
