/*
 * Immutable pair of a target screen and its data. The private constructor leaves create as the
 * only way to build one.
 */
package navigation;

import common.DataResult;

/**
 * Asks for the screen of a FragmentType, opened with the given data.
 */
public class NavigationRequest {
    private final FragmentType fragmentType;
    private final DataResult data;

    private NavigationRequest(FragmentType fragmentType, DataResult data) {
        this.fragmentType = fragmentType;
        this.data = data;
    }

    /**
     * data may be null, as for the premium offer; MainActivity passes it on to setData unchanged.
     */
    public static NavigationRequest create(FragmentType fragmentType, DataResult data) {
        return new NavigationRequest(fragmentType, data);
    }

    public FragmentType getFragmentType() {
        return fragmentType;
    }

    public DataResult getData() {
        return data;
    }
}
