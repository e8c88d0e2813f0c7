/*
 * Fetches a task list from a remote service through Retrofit once the fragment's data arrives,
 * turns each returned RemoteTask into an OptionItem row and opens the task screen for a tapped
 * row. The network call is asynchronous, so loadTasks hands back an empty list and the response
 * callback fills it later, then swaps in a new adapter. The raw response is kept in items, which
 * both the row-building loop and findTask read, so a tapped row can be matched back to its full
 * task by uri.
 */
package app.solver.task;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.purchase.OptionAdapter;
import common.DataResult;
import common.ItemClickListener;
import common.ListFragmentBase;
import common.RecyclerAdapterBase;
import nan.mathstudio.step.R;
import navigation.FragmentType;
import navigation.NavigationRequest;
import navigation.ScreenId;
import model.OptionItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteTaskListFragment extends ListFragmentBase {

    /**
     * Raw response elements, expected to be RemoteTask objects; stays null until the first
     * response arrives.
     */
    private List items;

    public RemoteTaskListFragment(){
        super();
        screenId = ScreenId.PreviewFragment;
        fragmentType = FragmentType.CommonOptionFragment;

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super drops any entries the base class added, leaving this screen with an
        // empty options menu.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.common_option_fragment, null);

        // No adapter is attached here; rows appear only when the response callback installs one.
        recyclerView = view.findViewById(R.id.option_list);
        LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManagerVertical);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        return view;
    }

    @Override
    protected RecyclerAdapterBase createAdapter(){
        return new OptionAdapter(dataSource);
    }

    @Override
    public void onDataLoaded(DataResult result) {
        super.onDataLoaded(result);
        // data is stored before the request starts, so it is in place when the callback later
        // replaces the list.
        data = result.getData();

        loadTasks();
    }

    @Override
    protected List loadTasks(){
        // Lenient Gson accepts JSON that strict parsing would reject, such as unquoted names.
        Gson config = new GsonBuilder().setLenient().create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The base URL comes from the task.service.url system property, falling back to a built-in
        // default; Retrofit rejects a base URL that does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("task.service.url", "https://task-service.example/"))
                .addConverterFactory(GsonConverterFactory.create(config))
                .client(builder.build())
                .build();
        TaskService remoteTasks = retrofit.create(TaskService.class);
        Call imageSubjectRecognition = remoteTasks.getTasks(6);
        // Returned right away while still empty, because enqueue does not wait; the callback adds
        // rows to this same list object afterwards.
        List tasks = new ArrayList();
        // Only exceptions thrown while enqueuing are caught here; network errors arrive through
        // onFailure instead.
        try {
            imageSubjectRecognition.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final Throwable t) {
                    // A failure is only printed, so no rows are added and no adapter is installed.
                    System.out.println(t);
                }
                @Override
                public void onResponse(final Call call, final Response response) {
                    // On Android, Retrofit delivers this callback on the main thread, which lets
                    // the method touch recyclerView directly.
                    // An error response has no body: it leaves the list without rows.
                    items = response.body() != null ? (List) response.body() : new ArrayList();

                    // Each element is cast to RemoteTask, so a response holding any other element
                    // type throws ClassCastException here.
                    for (Object item : getItems()) {
                        final RemoteTask task = (RemoteTask) item;
                        // The task's uri is carried on the row so onItemClick can find the full
                        // task again through findTask.
                        tasks.add(new OptionItem(task.getId(), task.getTitle(), null, null, -1, -1, -1, false, task.getUri()));
                    }

                    // Every response replaces both the data source and the adapter instead of
                    // updating the old ones.
                    dataSource = tasks;
                    adapter = new OptionAdapter(dataSource);
                    if (adapter != null) {
                        adapter.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(int position, View v) {
                                // Taps are forwarded by position to selectItem; long and double
                                // taps are ignored.
                                selectItem(position);
                            }

                            @Override
                            public void onItemLongClick(int position, View v) {

                            }

                            @Override
                            public void onItemDoubleClick(int position, View v) {

                            }
                        });
                    }
                    recyclerView.setAdapter(adapter);
                }
            });
        } catch (Exception e) {
            Log.e("TAG", "createDataSource: ", e);
        }

        return tasks;
    }

    @Override
    public void onItemClick(OptionItem value) {
        int id = value.getId();
        String uri = value.getUri();
        // Looks the task up by the row's uri, so the TaskInfo gets null when no fetched task has
        // that uri.
        RemoteTask task = findTask(value.getUri());

        // The task screen receives the tapped item's id and uri, and the task served under that uri.
        TaskInfo fragmentInfo = new TaskInfo(id,uri,task);
        navigate(NavigationRequest.create(FragmentType.ImageRecognitionTask,fragmentInfo));
    }

    /**
     * Linear scan of the response list that returns the first task whose uri equals the argument,
     * or null when none matches.
     */
    private RemoteTask findTask(String uri) {
        for (Object item : items) {
            final RemoteTask task = (RemoteTask) item;
            if (task.getUri().equals(uri)) return task;
        }
        return null;
    }

    private List getItems() {
        return items;
    }
}
