/*
 * Base for RecyclerView holders. The constructor binds the holder's annotated views with
 * ButterKnife and makes the holder the click listener of its root view. Each click is passed on as
 * the adapter position to an optional callback. Subclasses fill their views in setData.
 */
package easyfilepickerdialog.kingfisher.com.library.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

@SuppressWarnings("ALL")
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnViewHolderClickListener onViewHolderClickListener;

    public BaseViewHolder(View view, OnViewHolderClickListener onViewHolderClickListener) {
        super(view);
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
        this.onViewHolderClickListener = onViewHolderClickListener;
    }

    public abstract void setData(T t, int position);

    @Override
    public void onClick(View view) {
        if (onViewHolderClickListener != null) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder is
            // detached or removed, and that value is passed on unchanged.
            onViewHolderClickListener.onItemClick(getAdapterPosition());
        }
    }

    public interface OnViewHolderClickListener {
        void onItemClick(int position);
    }

}
