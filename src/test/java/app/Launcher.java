/*
 * main runs the nested Start class through JUnit, because Robolectric builds its Android
 * environment only inside its test runner. Start does the work and prints to standard output.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nan.mathstudio.step.R;

/**
 * Starts the app in its host, Robolectric, as the launcher would: builds the manifest's launcher
 * activity and prints the first screen's title and row titles. Not a test; the README's start
 * command runs it.
 */
public class Launcher {

    public static void main(String[] args) {
        // JUnitCore honours Start's RobolectricTestRunner annotation, which gives it the simulated
        // Android environment.
        final Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits with 0 when the start succeeded and 1 when it failed, after each failure's stack
        // trace has gone to standard error.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Public and static, so JUnit can build it without a Launcher instance.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        @Test
        public void start() throws Exception {
            final Context context = RuntimeEnvironment.getApplication();
            // The launcher activity comes from the manifest rather than a class name, so the
            // printout follows whatever the manifest declares.
            final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // setup drives the activity through create, start and resume, which queues its first
            // screen transaction.
            final Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // Idling the main looper commits that transaction, so the list exists before it is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(activity.getTitle());
            final RecyclerView list = activity.findViewById(R.id.option_list);
            list.measure(0, 0);
            // The tall 4000-pixel layout leaves room for every row to be bound, so each position
            // has a holder to read.
            list.layout(0, 0, 480, 4000);
            // Prints each row's title, indented by two spaces, under the activity title.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                System.out.println("  " + ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText());
            }
        }
    }
}
