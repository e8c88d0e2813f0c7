/*
 * Lists tasks from the local TaskRepository, chosen by the current selection value, and opens a
 * further task list for a tapped row. Unlike the remote list, tasks are returned synchronously by
 * loadTasks, and onDataLoaded stores the result's data before calling initList. Tapping a row
 * builds ImageRecognitionTaskListFragmentArguments from the row and navigates to the
 * ImageRecognitionTaskList screen.
 */
package app.solver.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.purchase.OptionAdapter;
import common.DataResult;
import common.ListFragmentBase;
import common.RecyclerAdapterBase;
import nan.mathstudio.step.R;
import navigation.FragmentType;
import navigation.NavigationRequest;
import navigation.ScreenId;
import model.OptionItem;
import recognition.ImageRecognitionTaskListFragmentArguments;
import repository.TaskRepository;

public class TaskListFragment extends ListFragmentBase {

    public TaskListFragment(){
        super();
        screenId = ScreenId.PreviewFragment;
        fragmentType = FragmentType.CommonOptionFragment;

        setHasOptionsMenu(true);

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any menu entries the base class added, leaving no options on this screen.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.common_option_fragment, null);

        recyclerView = view.findViewById(R.id.option_list);
        LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManagerVertical);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Attaches whichever adapter the field holds when the view is created.
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    protected RecyclerAdapterBase createAdapter(){
        return new OptionAdapter(dataSource);
    }
    @Override
    protected List loadTasks() {
        // The repository is queried synchronously with the current selection value, so the
        // returned list is already complete.
        return TaskRepository.getInstance().getTasks(selection.getValue());
    }

    @Override
    public void onDataLoaded(DataResult result) {
        super.onDataLoaded(result);
        data = result.getData();
        // data is assigned before initList runs.
        initList();
    }

    @Override
    public void onItemClick(OptionItem value) {
        // The arguments carry the row's id and title, a null third value, and the whole
        // OptionItem.
        ImageRecognitionTaskListFragmentArguments fragmentInfo = new ImageRecognitionTaskListFragmentArguments(value.getId(),value.getTitle(),null,value);
        navigate(NavigationRequest.create(FragmentType.ImageRecognitionTaskList,fragmentInfo));
    }
}
