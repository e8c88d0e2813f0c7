/*
 * Data arrives through setData, which forwards it to the onDataLoaded hook. Navigation always goes
 * through the hosting MainActivity.
 */
package common;

import androidx.fragment.app.Fragment;

import app.MainActivity;
import navigation.FragmentType;
import navigation.NavigationRequest;
import navigation.ScreenId;

/**
 * A screen of the app. It receives what it is opened with in setData, before its view is made.
 */
public class TaskFragmentBase extends Fragment {
    protected String title;
    protected FragmentType fragmentType;
    protected ScreenId screenId;

    public String getTitle() {
        return title;
    }

    public void setData(DataResult data) {
        onDataLoaded(data);
    }

    public void onDataLoaded(DataResult result) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so coming back through the back stack restores this
        // screen's title.
        requireActivity().setTitle(title);
    }

    /**
     * This works only inside MainActivity; any other host fails the cast.
     */
    public void navigate(NavigationRequest request) {
        ((MainActivity) requireActivity()).navigate(request);
    }

    /**
     * Pops the top back stack entry and returns to the screen this one replaced. On the unstacked
     * first screen, nothing is popped.
     */
    public void close() {
        getParentFragmentManager().popBackStack();
    }
}
