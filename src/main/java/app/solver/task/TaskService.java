/*
 * Retrofit interface: getTasks(6) sends GET tasks?type=6 relative to the base URL and yields the
 * decoded list.
 */
package app.solver.task;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The remote task service: the tasks of one type.
 */
public interface TaskService {
    @GET("tasks")
    Call<List<RemoteTask>> getTasks(@Query("type") int type);
}
