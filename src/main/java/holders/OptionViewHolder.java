/*
 * Caches the views of one option row and, when given a listener, turns a tap anywhere on the row
 * into an onItemClick call. The holder sets no content itself; an adapter fills the views through
 * the getters.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.ItemClickListener;
import nan.mathstudio.step.R;

/**
 * An option row. A tap is reported to the listener with the row's position; without a listener
 * the row is not clickable.
 */
public class OptionViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView, descriptionView, labelView;
    private final ImageView imageView, lockView;
    private final View colorView, dividerView;

    /**
     * The listener is fixed here. A holder keeps the listener it was built with, even if the
     * adapter's listener changes later.
     */
    public OptionViewHolder(View view, final ItemClickListener listener) {
        super(view);
        titleView = view.findViewById(R.id.title);
        descriptionView = view.findViewById(R.id.description);
        labelView = view.findViewById(R.id.label);
        imageView = view.findViewById(R.id.image);
        lockView = view.findViewById(R.id.lock);
        colorView = view.findViewById(R.id.color);
        dividerView = view.findViewById(R.id.divider);
        // Only taps are wired; long and double clicks are never reported from a row.
        if (listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not at build time, so a recycled holder
                    // reports the row it shows now.
                    listener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public TextView getLabelView() {
        return labelView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getLockView() {
        return lockView;
    }

    public View getColorView() {
        return colorView;
    }

    public View getDividerView() {
        return dividerView;
    }
}
