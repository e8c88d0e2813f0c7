/*
 * Subclasses supply the rows through loadTasks and the adapter through createAdapter, and act on
 * an opened row in onItemClick(OptionItem). A tap reaches selectItem by position, through the
 * listener this fragment registers on its adapter. For a locked row, the fragment passes itself to
 * the ad screen as the AdSource, so openOption can open the row after the ad.
 */
package common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ads.AdConfig;
import data.AdDataProvider;
import data.AdSource;
import model.OptionItem;
import navigation.FragmentType;
import navigation.NavigationRequest;

/**
 * A list of options opened with the option that selects its rows. A locked row is opened only
 * after a rewarded ad, or offers the premium version when ad watching is off.
 */
public abstract class ListFragmentBase extends TaskFragmentBase implements ItemClickListener, AdSource {
    protected RecyclerView recyclerView;
    protected RecyclerAdapterBase adapter;
    protected List dataSource;
    protected Object data;
    protected OptionItem selection;

    protected abstract RecyclerAdapterBase createAdapter();

    protected abstract List loadTasks();

    public abstract void onItemClick(OptionItem value);

    @Override
    public void onDataLoaded(DataResult result) {
        // The cast assumes every list is opened with an OptionItem. The title that onResume shows
        // comes from it.
        selection = (OptionItem) result.getData();
        title = selection.getTitle();
    }

    /**
     * Rows are loaded before createAdapter runs, so dataSource is already set when the adapter is
     * built. Each call makes a new adapter and listens to that one.
     */
    protected void initList() {
        dataSource = loadTasks();
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
    }

    protected void selectItem(int position) {
        // The position indexes dataSource, so the adapter's rows must match it one for one. The
        // row's type is not checked here.
        final OptionItem option = (OptionItem) dataSource.get(position);
        if (!option.isLocked()) {
            onItemClick(option);
        }
        else if (AdConfig.isAdWatchEnabled()) {
            navigate(NavigationRequest.create(FragmentType.RewardedAd, new AdDataProvider(this, option)));
        }
        else {
            navigate(NavigationRequest.create(FragmentType.NewBuyPro, null));
        }
    }

    /**
     * This skips the lock check, so the row opens even though it is still marked locked.
     */
    @Override
    public void openOption(OptionItem option) {
        onItemClick(option);
    }

    @Override
    public void onItemClick(int position, View v) {
        selectItem(position);
    }

    @Override
    public void onItemLongClick(int position, View v) {
    }

    @Override
    public void onItemDoubleClick(int position, View v) {
    }
}
