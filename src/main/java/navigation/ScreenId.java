/*
 * Names of two screens, held in TaskFragmentBase.screenId.
 */
package navigation;

public enum ScreenId {
    MainFragment,
    PreviewFragment
}
