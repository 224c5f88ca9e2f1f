// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.baseadapter): finds and fills a row's
// views, and wires the child click listeners a row registers.
package cn.bingoogolapple.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private final ViewGroup adapterView;
    private final View convertView;
    private RecyclerView.ViewHolder viewHolder;
    private BGAOnItemChildClickListener onItemChildClickListener;

    public BGAViewHolderHelper(ViewGroup adapterView, View convertView) {
        this.adapterView = adapterView;
        this.convertView = convertView;
    }

    void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public int getPosition() {
        return viewHolder == null ? RecyclerView.NO_POSITION : viewHolder.getAdapterPosition();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text == null ? "" : text);
        return this;
    }

    /** Clicks on this child go to the adapter's BGAOnItemChildClickListener with the row position. */
    public void setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view == null) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getPosition();
                if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemChildClickListener.onItemChildClick(adapterView, v, position);
                }
            }
        });
    }
}
