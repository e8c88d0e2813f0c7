/*
 * Row callbacks, each given the adapter position and the tapped view.
 */
package common;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View v);

    void onItemLongClick(int position, View v);

    void onItemDoubleClick(int position, View v);
}
