package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import app.purchase.RewardedAdFragment;
import app.solver.task.RemoteTaskListFragment;
import app.solver.task.TaskListFragment;
import nan.mathstudio.step.R;

public class RewardedAdTest extends AppTest {

    @Test
    public void rewardClosesTheAdAndOpensTheLockedOption() {
        tap(row(4));
        assertTrue(screen() instanceof RemoteTaskListFragment);
        assertEquals("Prisms", activity.getTitle().toString());
        activity.getSupportFragmentManager().popBackStack();
        assertTrue(screen() instanceof TaskListFragment);
    }

    @Test
    public void loadErrorsShowTheirRowAndRetryLoadsAgain() {
        u4.c_2.failNextLoad(2);
        tap(row(4));
        assertTrue(screen() instanceof RewardedAdFragment);
        assertEquals("Brak połączenia internetowego", text(row(0), R.id.title));
        u4.c_2.failNextLoad(3);
        assertEquals("Brak reklamy do wyświetlenia", retry());
        u4.c_2.failNextLoad(1);
        com.google.android.gms.common.b_2.setAvailability(2);
        assertEquals("Brak lub nieaktualne usługi GooglePlayServices", retry());
        com.google.android.gms.common.b_2.setAvailability(0);
        u4.c_2.failNextLoad(1);
        assertEquals("Wystąpił nieznany błąd", retry());
        assertEquals(1, list().getAdapter().getItemCount());
        tap(screen().requireView().findViewById(R.id.upgrade_layout));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void unfinishedAdShowsTheNotCompletedRow() {
        u4.c_2.endNextShowBeforeReward();
        tap(row(4));
        assertTrue(screen() instanceof RewardedAdFragment);
        assertEquals("Nie ukończyłeś oglądania reklamy", text(row(0), R.id.title));
        assertEquals(View.VISIBLE, screen().requireView().findViewById(R.id.main_layout).getVisibility());
        assertEquals(View.GONE, screen().requireView().findViewById(R.id.loading_layout).getVisibility());
    }

    private String retry() {
        tap(screen().requireView().findViewById(R.id.watch_premium_layout));
        return text(row(0), R.id.title);
    }
}
