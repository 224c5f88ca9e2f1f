// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.baseadapter): a RecyclerView.Adapter
// over a list of models whose getItemViewType is the row's layout id; subclasses fill rows in
// fillData and register child clicks in setItemChildListener.
package cn.bingoogolapple.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.BGARecyclerViewHolder> {
    protected final RecyclerView mRecyclerView;
    protected List<M> mData = new ArrayList<>();
    private BGAOnItemChildClickListener onItemChildClickListener;

    public static class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        BGARecyclerViewHolder(RecyclerView recyclerView, View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(recyclerView, itemView);
            helper.setViewHolder(this);
        }

    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /** Subclasses return the row's layout id for this position. */
    @Override
    public abstract int getItemViewType(int position);

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /** Hook for registering child click listeners with helper.setItemChildClickListener(id). */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BGARecyclerViewHolder holder = new BGARecyclerViewHolder(mRecyclerView, itemView);
        holder.helper.setOnItemChildClickListener(onItemChildClickListener);
        setItemChildListener(holder.helper, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        holder.helper.setOnItemChildClickListener(onItemChildClickListener);
        fillData(holder.helper, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    /**
     * The stub always copies the given list. The library keeps a non-empty caller's list as its
     * own data and only clears its current list on null or empty input, so later changes to the
     * caller's list reach the adapter there but not here.
     */
    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<M>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addLastItem(M model) {
        mData.add(model);
        notifyItemInserted(mData.size() - 1);
    }

    public void moveItem(int fromPosition, int toPosition) {
        mData.add(toPosition, mData.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }
}
