/*
 * Holds the title and color views of a header row, looked up once when the holder is built. Either
 * one is null if the layout lacks that id.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nan.mathstudio.step.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final View colorView;

    public HeaderViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        colorView = view.findViewById(R.id.color);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getColorView() {
        return colorView;
    }
}
