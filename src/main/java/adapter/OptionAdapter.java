/*
 * Shows each string of a list as one centred text row on the options background image; BaseAdapter
 * holds the list and the click wiring and calls onBindView with each row's view and position.
 */
package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseAdapter;

import com.calvebex.qmdt.R;

/**
 * desc   : 答案选项适配器，一行一个选项
 */
public final class OptionAdapter extends BaseAdapter<String> {

    public OptionAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is a bare TextView, and onBindView casts itemView back to TextView, so this view
        // must stay a TextView.
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.mipmap.img_options);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindView(View itemView, int position) {
        ((TextView) itemView).setText(getItem(position));
    }
}
