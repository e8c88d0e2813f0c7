/*
 * Binds a list of OptionItem objects to RecyclerView rows: getItemViewType maps each item's type
 * to a view type, onCreateViewHolder inflates a header row or an option row for that view type,
 * and onBindViewHolder fills the holder from the item at the same index. The list is kept by
 * reference, and every element is cast to OptionItem when read.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdConfig;

import model.OptionItem;
import model.OptionType;

import holders.HeaderViewHolder;
import holders.OptionViewHolder;

import java.util.List;

import nan.mathstudio.step.R;

import common.RecyclerAdapterBase;

public class OptionAdapter extends RecyclerAdapterBase {

    /**
     * Raw list; any element that is not an OptionItem makes the casts below throw
     * ClassCastException.
     */
    private List items;

    /**
     * Stores the caller's list itself, so later changes to it are seen by getItemCount and by
     * binding.
     */
    public OptionAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int index) {
        // View type 1 marks headers and 3 marks ads. onCreateViewHolder builds a HeaderViewHolder for both, and an
        // OptionViewHolder for every other type.
        if (((OptionItem)items.get(index)).getType()==OptionType.Header) return 1;
        if (((OptionItem)items.get(index)).getType()==OptionType.Ad) return 3;
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        final OptionItem optionItem = (OptionItem)items.get(index);
        if (optionItem.getType()== OptionType.Header) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder)holder;
            viewHolder.getTitleView().setTextColor(optionItem.getColor());
            viewHolder.getTitleView().setText(optionItem.getTitle());
            viewHolder.getColorView().setBackgroundColor(optionItem.getColor());
        }
        else {
            final OptionViewHolder viewHolder = (OptionViewHolder)holder;
            viewHolder.getTitleView().setText(optionItem.getTitle());
            viewHolder.getDescriptionView().setText(optionItem.getDescription());
            // Only a null description hides the line; an empty string still leaves it visible.
            viewHolder.getDescriptionView().setVisibility(optionItem.getDescription()==null?View.GONE:View.VISIBLE);
            viewHolder.getColorView().setBackgroundColor(optionItem.getColor());
            viewHolder.getLabelView().setVisibility(optionItem.hasLabel()?View.VISIBLE:View.GONE);
            if (optionItem.hasLabel()) viewHolder.getLabelView().setText(optionItem.getLabel());
            // -1 means no image is set, so the holder keeps the image it already had, which for a
            // recycled holder is the previous row's image.
            if (optionItem.getImageResource()!=-1) viewHolder.getImageView().setImageResource(optionItem.getImageResource());
            viewHolder.getLockView().setVisibility(optionItem.isLocked()?View.VISIBLE:View.GONE);
            if (optionItem.isLocked()) {
                // Locked rows show the ad-watch icon or the premium icon, depending on AdConfig at
                // the time of binding.
                if (AdConfig.isAdWatchEnabled()) {
                    viewHolder.getLockView().setImageResource(R.drawable.adwatch_new);
                }
                else {
                    viewHolder.getLockView().setImageResource(R.drawable.premium);
                }
            }
            // no divider after the last row or before a header
            final boolean isNext = items.size()-1!=index;
            // Example with four items: index 3 is last, so isNext is false and the false branch
            // yields false; index 1 followed by a header yields false; index 1 followed by an
            // option row yields true.
            final boolean showDivider = isNext? ((OptionItem)items.get(index+1)).getType()!=OptionType.Header : isNext;
            viewHolder.getDividerView().setVisibility(showDivider?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==1) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.geometry_header_list_row, parent, false));
        }
        else {
            if (viewType==3) {
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.geometry_header_list_row, parent, false));
            }
        }
        // View type 2 and any other value end here; the listener field comes from the base class
        // and is handed to each option row.
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_purchase_list_row, parent, false), listener);
    }
}
