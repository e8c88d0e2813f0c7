/*
 * The listener is null until setOnItemClickListener is called. OptionViewHolder adds no click
 * handler for a null listener, so rows built before then stay unclickable.
 */
package common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose rows report clicks to one listener, handed to each row when it is created.
 */
public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
