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

import adapters.TaskListAdapter;
import common.DataResult;
import common.ItemClickListener;
import common.ListFragmentBase;
import common.RecyclerAdapterBase;
import nan.mathstudio.step.R;
import navigation.FragmentType;
import navigation.NavigationRequest;
import navigation.ScreenId;
import option.OptionItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * List screen filled from a remote task service through Retrofit. Rows appear only after the
 * asynchronous response arrives, not when the view is created.
 */
public class RemoteTaskListFragment extends ListFragmentBase {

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
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.common_option_fragment, null);

        recyclerView = view.findViewById(R.id.option_list);
        LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(K());
        recyclerView.setLayoutManager(linearLayoutManagerVertical);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.j(new DividerItemDecoration(K(), DividerItemDecoration.VERTICAL));
        // No adapter is attached at this point. The response callback in loadTasks builds one and
        // attaches it.
        return view;
    }

    @Override
    protected RecyclerAdapterBase createAdapter(){
        return new TaskListAdapter(dataSource);
    }

    @Override
    public void onDataLoaded(DataResult result) {
        super.onDataLoaded(result);
        data = result.getData();

        // This starts the network request. The returned list is not used here, because the
        // callback updates the view later.
        loadTasks();
    }

    @Override
    protected List loadTasks(){
        Gson config = new GsonBuilder().c().create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://task-service.example/")
                .addConverterFactory(GsonConverterFactory.create(config))
                .client(builder.build())
                .build();
        TaskService remoteTasks = (TaskService) retrofit.create(TaskService.class);
        Call imageSubjectRecognition = remoteTasks.getTasks(6);
        // This list is returned while it is still empty, because enqueue returns before any
        // response. The callback later makes this same list the data source.
        List tasks = new ArrayList();
        try {
            // enqueue runs the call asynchronously. The catch only covers errors thrown while
            // queuing the call. Request failures arrive in onFailure instead.
            imageSubjectRecognition.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final Throwable t) {
                    // A failure is only printed, so the list stays without rows.
                    System.out.println(t);
                }
                @Override
                public void onResponse(final Call call, final Response response) {
                    items = null;
                    // On Android, Retrofit delivers this callback on the main thread, which lets
                    // the method touch recyclerView directly.
                    items = (List) response.body();

                    for (Object item : getItems()) {
                        android.support.v4.media.session.b_2.a(item);
                        throw null;
                    }

                    dataSource = tasks;
                    // The new adapter replaces the one from createAdapter, so the click listener
                    // has to be attached to it again.
                    adapter = new TaskListAdapter(dataSource);
                    if (adapter != null) {
                        adapter.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(int position, View v) {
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
                    // Attaching the adapter here is what first makes rows visible on this screen.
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
        findTask(value.getUri());

        // The task screen receives the tapped item's id and uri. The third argument is left null.
        TaskInfo fragmentInfo = new TaskInfo(id,uri,null);
        navigate(NavigationRequest.create(FragmentType.ImageRecognitionTask,fragmentInfo));
    }

    private RemoteTask findTask(String uri) {
        // items holds the body of the last response, assigned only in onResponse.
        for (Object item : items) {
            android.support.v4.media.session.b_2.a(item);
            throw null;
        }
        return null;
    }

    private List getItems() {
        return items;
    }
}
