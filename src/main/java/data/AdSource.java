/*
 * ListFragmentBase implements this by opening the option without checking its lock.
 */
package data;

import model.OptionItem;

/**
 * Where an option is opened once its rewarded ad has been watched.
 */
public interface AdSource {
    void openOption(OptionItem option);
}
