/*
 * The screens MainActivity.createFragment builds; CommonOptionFragment falls to its default case,
 * the plain task list.
 */
package navigation;

public enum FragmentType {
    CommonOptionFragment,
    ImageRecognitionTaskList,
    ImageRecognitionTask,
    NewBuyPro,
    RewardedAd
}
