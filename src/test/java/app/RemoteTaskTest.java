/*
 * Exercises the served task list. A good response fills the list and opens a task whose answer
 * shows on solve, a refused connection is printed and leaves no adapter, and an error status gives
 * an empty list.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import app.solver.task.TaskFragment;
import nan.mathstudio.step.R;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class RemoteTaskTest extends AppTest {

    @Test
    public void servedTasksOpenTheTaskScreenWhereSolveShowsTheAnswer() throws Exception {
        // try-with-resources shuts the mock server down even when an assertion fails.
        try (MockWebServer server = new MockWebServer()) {
            // Path.of resolves against the working directory, so this test must run from the
            // project root.
            server.enqueue(new MockResponse().setBody(Files.readString(Path.of("stubs/tasks.json"))));
            // The mock server's address replaces AppTest's before the tap that starts the request.
            System.setProperty("task.service.url", server.url("/").toString());
            tap(row(1));
            // Row 1 is the Triangles row, whose list asks for type 6. takeRequest blocks until the
            // request arrives.
            assertEquals("/tasks?type=6", server.takeRequest().getPath());
            // The response is handled off the test's own flow and posted to the main looper, so
            // the test polls until the adapter is set.
            awaitMainThread(() -> list().getAdapter() != null);
            assertEquals(3, list().getAdapter().getItemCount());
            assertEquals("Circumference of a circle", text(row(1), R.id.title));
            tap(row(1));
            final View task = screen().requireView();
            assertTrue(screen() instanceof TaskFragment);
            assertEquals("Circumference of a circle", text(task, R.id.detection_detail_header));
            assertEquals("A circle has radius 3. What is its circumference?", text(task, R.id.detection_description));
            // The answer stays hidden until solve is tapped.
            assertEquals(View.GONE, task.findViewById(R.id.task_answers_layout).getVisibility());
            tap(task.findViewById(R.id.solve_button));
            assertEquals(View.VISIBLE, task.findViewById(R.id.task_answers_layout).getVisibility());
            // The first child of the answers layout holds the served answer text.
            assertEquals("6π ≈ 18.85", ((TextView) ((ViewGroup) task.findViewById(R.id.task_answers_layout_data)).getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void failedRequestIsPrintedAndLeavesTheListEmpty() throws Exception {
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures standard output, where the failure is printed; autoflush makes each print reach
        // the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            tap(row(1));
            // Polls until something is printed. The old stream comes back in finally, even if
            // polling throws.
            awaitMainThread(() -> printed.size() > 0);
        }
        finally {
            System.setOut(out);
        }
        // The request to AppTest's address is refused, so the adapter is never set.
        assertTrue(printed.toString().contains("ConnectException"));
        assertNull(list().getAdapter());
    }

    @Test
    public void errorResponseWithoutBodyLeavesTheListEmpty() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Unlike a refused connection, a 500 with no body still completes the call, so an
            // adapter is set with no rows.
            server.enqueue(new MockResponse().setResponseCode(500));
            System.setProperty("task.service.url", server.url("/").toString());
            tap(row(1));
            awaitMainThread(() -> list().getAdapter() != null);
            assertEquals(0, list().getAdapter().getItemCount());
        }
    }

    private static void awaitMainThread(BooleanSupplier done) throws InterruptedException {
        // Waits at most 250 rounds of 20 ms, about five seconds, idling the main looper each round
        // so posted callbacks run. On timeout it returns quietly and leaves the failure to the
        // next assertion.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
