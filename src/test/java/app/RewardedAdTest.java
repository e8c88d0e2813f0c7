/*
 * Covers the rewarded ad screen. With nothing queued, the locked row's list opens; each load error
 * code, or a Play services state, shows its own message row, and retry loads again. An ad closed
 * before its reward keeps the ad screen open.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.purchase.RewardedAdFragment;
import app.solver.task.RemoteTaskListFragment;
import app.solver.task.TaskListFragment;
import nan.mathstudio.step.R;

public class RewardedAdTest extends AppTest {

    @Test
    public void rewardClosesTheAdAndOpensTheLockedOption() {
        // With no failure or early close queued, the locked row opens, so its task list is on
        // screen.
        tap(row(4));
        assertTrue(screen() instanceof RemoteTaskListFragment);
        assertEquals("Prisms", activity.getTitle().toString());
        // One pop reaches the start list, so the ad screen was not left on the back stack between
        // them.
        activity.getSupportFragmentManager().popBackStack();
        assertTrue(screen() instanceof TaskListFragment);
    }

    @Test
    public void loadErrorsShowTheirRowAndRetryLoadsAgain() {
        // A queued failure applies to the next load only, so every retry queues its own.
        RewardedAd.failNextLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        tap(row(4));
        assertTrue(screen() instanceof RewardedAdFragment);
        assertEquals("Brak połączenia internetowego", text(row(0), R.id.title));
        RewardedAd.failNextLoad(AdRequest.ERROR_CODE_NO_FILL);
        assertEquals("Brak reklamy do wyświetlenia", retry());
        RewardedAd.failNextLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        // A non-success Play services availability turns the invalid request error into the
        // services message.
        GoogleApiAvailability.setAvailability(2);
        assertEquals("Brak lub nieaktualne usługi GooglePlayServices", retry());
        GoogleApiAvailability.setAvailability(ConnectionResult.SUCCESS);
        // Once availability is back to success, the same invalid request code gives the unknown
        // error message.
        RewardedAd.failNextLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        assertEquals("Wystąpił nieznany błąd", retry());
        // The error screen keeps a single message row across retries.
        assertEquals(1, list().getAdapter().getItemCount());
        // The upgrade layout leads to the store, like the premium offer does.
        tap(screen().requireView().findViewById(R.id.upgrade_layout));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void unfinishedAdShowsTheNotCompletedRow() {
        // The next ad closes before its reward, so the locked row must not open.
        RewardedAd.endNextShowBeforeReward();
        tap(row(4));
        assertTrue(screen() instanceof RewardedAdFragment);
        assertEquals("Nie ukończyłeś oglądania reklamy", text(row(0), R.id.title));
        // After the early close, the main content is shown again and the loading view is hidden.
        assertEquals(View.VISIBLE, screen().requireView().findViewById(R.id.main_layout).getVisibility());
        assertEquals(View.GONE, screen().requireView().findViewById(R.id.loading_layout).getVisibility());
    }

    /**
     * Retry taps the same layout the premium offer uses, then reads the refreshed first row.
     */
    private String retry() {
        tap(screen().requireView().findViewById(R.id.watch_premium_layout));
        return text(row(0), R.id.title);
    }
}
