/*
 * Checks the premium offer that a locked row opens when ad watching is off, and that a promotion
 * adds a row to the offer.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import app.purchase.NewPurchaseFragment;
import nan.mathstudio.step.R;

public class PurchaseTest extends AppTest {

    @Test
    public void lockedRowWithoutAdsOffersPremiumWhoseButtonOpensTheStore() {
        // selectItem reads this at tap time, so the locked row goes to the premium offer.
        System.setProperty("ads.watch", "false");
        // Row 4 of the start list is the locked row, as TaskListTest shows by its visible lock.
        tap(row(4));
        assertTrue(screen() instanceof NewPurchaseFragment);
        assertEquals("Task Solver Premium", text(screen().requireView(), R.id.application_name));
        // Without a promotion the offer has four rows.
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("Brak reklam", text(row(0), R.id.title));
        // The store page this opens is recorded by Robolectric instead of being started.
        tap(screen().requireView().findViewById(R.id.watch_premium_layout));
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=nan.mathstudio.step.premium", intent.getDataString());

        System.setProperty("promotion.title", "Half price");
        // Back to the task list; the next tap builds a fresh offer that sees the promotion set
        // just before, with one more row and its title first.
        activity.getSupportFragmentManager().popBackStack();
        tap(row(4));
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals("Half price", text(row(0), R.id.title));
    }
}
