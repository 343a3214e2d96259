/*
 * Holds the list behind a RecyclerView adapter and wires row clicks. onBindViewHolder gives each
 * row a click handler that reports the RecyclerView, the row view and the position to the
 * listener, then calls the subclass's onBindView to fill the row.
 */
package base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 列表适配器基类：数据与条目点击
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> data = new ArrayList<>();

    private OnItemClickListener itemClickListener;

    public BaseAdapter(Context context) {
    }

    public void setData(List<T> data) {
        // Null becomes an empty list, so getItem and getItemCount never meet null; a given list is
        // stored by reference, and notifyDataSetChanged rebinds every row.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            // The listener is read at click time, so one set after binding still receives clicks.
            if (itemClickListener != null) {
                itemClickListener.onItemClick((RecyclerView) view.getParent(), view, position);
            }
        });
        onBindView(holder.itemView, position);
    }

    protected abstract void onBindView(View itemView, int position);

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
