/*
 * Base for the UI tests. Each test gets a freshly set up MainActivity and helpers that settle the
 * main looper, find the current screen, lay out the list and tap views.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nan.mathstudio.step.R;

/** Starts the app as its launcher does and reads what its screens show. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity activity;

    @Before
    public void startApp() {
        // Set before the activity starts, so service requests go to port 1 on localhost, which the
        // failed request test expects to be refused. Tests that need a server replace it.
        System.setProperty("task.service.url", "http://localhost:1/");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void clearSettings() {
        // System properties outlive a test in the same JVM, so every property a test may set is
        // cleared here.
        System.clearProperty("task.service.url");
        System.clearProperty("ads.watch");
        System.clearProperty("promotion.title");
    }

    protected Fragment screen() {
        // Pending main-thread work runs first, so a just-committed transaction has already swapped
        // the screen before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    protected RecyclerView list() {
        return screen().requireView().findViewById(R.id.option_list);
    }

    protected View row(int position) {
        final RecyclerView list = list();
        list.measure(0, 0);
        // Measuring and laying out gives the list a size so it binds holders. Only rows that fit
        // in 480 by 800 get one; otherwise findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected void tap(View view) {
        view.performClick();
        // Idling after the click commits any navigation it started before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
