/*
 * Checks the start list read from the data file: its title and five rows, navigation from a row,
 * and how rows show dividers, labels and locks.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

import app.solver.task.RemoteTaskListFragment;
import nan.mathstudio.step.R;

public class TaskListTest extends AppTest {

    @Test
    public void tapOpensTheRemoteTaskListOfTheRow() {
        // The start screen's title is Geometry, and the first row carries the same title.
        assertEquals("Geometry", activity.getTitle().toString());
        assertEquals(5, list().getAdapter().getItemCount());
        tap(row(1));
        assertTrue(screen() instanceof RemoteTaskListFragment);
        // Opening row 1 sets the activity title to that row's title.
        assertEquals("Triangles", activity.getTitle().toString());
    }

    @Test
    public void rowsFollowTheDividerLabelAndLockRules() {
        assertEquals("Geometry", text(row(0), R.id.title));
        // Row 1 shows a divider and the New label; row 2 shows neither, and the locked row 4 has
        // no divider.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.divider).getVisibility());
        assertEquals("New", text(row(1), R.id.label));
        assertEquals(View.GONE, row(1).findViewById(R.id.lock).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.label).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, row(4).findViewById(R.id.divider).getVisibility());
        assertEquals(View.VISIBLE, row(4).findViewById(R.id.lock).getVisibility());
        assertEquals(R.drawable.adwatch_new, lockIcon());
        // Turning ad watching off and rebinding row 4 swaps the ad icon for the premium one, so
        // the icon is chosen when the row is bound.
        System.setProperty("ads.watch", "false");
        list().getAdapter().notifyItemChanged(4);
        assertEquals(R.drawable.premium, lockIcon());
    }

    private int lockIcon() {
        // Robolectric records which drawable resource the lock image was created from, so the icon
        // is compared by its resource id.
        return shadowOf(((android.widget.ImageView) row(4).findViewById(R.id.lock)).getDrawable()).getCreatedFromResId();
    }
}
