/*
 * Every screen lives in the window's content area, and a request swaps the current one for a new
 * screen. A request names a FragmentType, which createFragment maps to a screen class, and carries
 * the data handed to that screen before it is attached. The first screen is added without a back
 * stack entry, so back from it leaves the activity.
 */
package app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.purchase.NewPurchaseFragment;
import app.purchase.RewardedAdFragment;
import app.solver.task.RemoteTaskListFragment;
import app.solver.task.TaskFragment;
import app.solver.task.TaskListFragment;
import common.DataResult;
import common.TaskFragmentBase;
import navigation.FragmentType;
import navigation.NavigationRequest;
import repository.TaskRepository;

/**
 * The app's start: opens the task list of the first selection and shows every screen that a
 * navigation request asks for, each on the back stack above the one it was opened from.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After a restore, the fragment manager brings the
        // screens back itself, and navigating again would stack a second list.
        if (savedInstanceState == null) {
            navigate(NavigationRequest.create(FragmentType.CommonOptionFragment, new DataResult(TaskRepository.getInstance().getFirstSelection())));
        }
    }

    public void navigate(NavigationRequest request) {
        final TaskFragmentBase fragment = createFragment(request.getFragmentType());
        // setData runs before the transaction, so the new screen has its data and title before its
        // view is made.
        fragment.setData(request.getData());
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment);
        // The check runs before commit. On the first call the content area is still empty, so the
        // start screen is never pushed.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    private static TaskFragmentBase createFragment(FragmentType fragmentType) {
        switch (fragmentType) {
            case ImageRecognitionTaskList:
                return new RemoteTaskListFragment();
            case ImageRecognitionTask:
                return new TaskFragment();
            case NewBuyPro:
                return new NewPurchaseFragment();
            case RewardedAd:
                return new RewardedAdFragment();
            // CommonOptionFragment, and any type not listed above, opens the plain task list.
            default:
                return new TaskListFragment();
        }
    }
}
