/*
 * Stores the option as the data the task list screen is opened with, so that screen receives the
 * option's values.
 */
package recognition;

import common.DataResult;
import model.OptionItem;

/**
 * Opens the image recognition task list for an option of the task list; the option carries the
 * id and title.
 */
public class ImageRecognitionTaskListFragmentArguments extends DataResult {

    public ImageRecognitionTaskListFragmentArguments(int id, String title, String uri, OptionItem option) {
        super(option);
    }
}
