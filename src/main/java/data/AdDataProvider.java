/*
 * Carries the locked option as the plain data, together with the list that should open it after
 * the ad.
 */
package data;

import common.DataResult;
import model.OptionItem;

/**
 * Opens the rewarded ad screen for a locked option of an AdSource.
 */
public class AdDataProvider extends DataResult {
    private final AdSource adSource;

    public AdDataProvider(AdSource adSource, OptionItem option) {
        super(option);
        this.adSource = adSource;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    public OptionItem getOption() {
        return (OptionItem) getData();
    }
}
