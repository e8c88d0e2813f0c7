/*
 * Shows one task and reveals its answer on request. onDataLoaded pulls the RemoteTask out of the
 * TaskInfo it receives and sets the title; onCreateView then fills the header with the title and
 * the description, and wires the Solve button. Because onCreateView reads task, the data must be
 * loaded before the view is created. Pressing Solve goes through onSolveClicked to solve, which
 * adds the answer text to the answers section and makes that section visible.
 */
package app.solver.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.DataResult;
import common.TaskFragmentBase;
import io.github.kexanie.library.MathView;
import nan.mathstudio.step.R;
import navigation.FragmentType;
import navigation.ScreenId;

public class TaskFragment extends TaskFragmentBase implements MenuItem.OnMenuItemClickListener {

    private LinearLayout detailLayout;
    /**
     * Set only in onDataLoaded; onCreateView and solve both read it.
     */
    private RemoteTask task;

    public TaskFragment(){
        super();
        screenId = ScreenId.PreviewFragment;
        fragmentType = FragmentType.ImageRecognitionTask;
        setHasOptionsMenu(true);

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any menu entries the base class added, so this screen shows none.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.image_recognition_task_fragment, null);

        detailLayout = view.findViewById(R.id.main_layout);
        detailLayout = view.findViewById(R.id.detail_layout);

        MathView detection_description = (MathView) view.findViewById(R.id.detection_description);
        detection_description.setEngine(1);
        // The description goes to a MathView, which renders it as formatted math rather than plain
        // text.
        detection_description.setText(task.getDescription());


        TextView detection_detail_header = (TextView)view.findViewById(R.id.detection_detail_header);
        // The header shows the task's title, the same value onDataLoaded stored in the title
        // field.
        detection_detail_header.setText(task.getTitle());

        TextView detection_looking_for = (TextView)view.findViewById(R.id.detection_looking_for);
        TextView detection_looking_for_header = (TextView)view.findViewById(R.id.detection_looking_for_header);

        LinearLayout task_header_layout= (LinearLayout) view.findViewById(R.id.task_header_layout);

        LinearLayout task_header_calculations_layout = (LinearLayout) view.findViewById(R.id.task_header_calculations_layout);
        TextView task_header_data_label = (TextView)view.findViewById(R.id.task_header_data_label);



        LinearLayout task_header = (LinearLayout)  view.findViewById(R.id.task_header_layout);

        LinearLayout task_answers_layout = (LinearLayout)  view.findViewById(R.id.task_answers_layout);
        LinearLayout task_answers_layout_data = (LinearLayout)  view.findViewById(R.id.task_answers_layout_data);
        LinearLayout task_options_layout_data = (LinearLayout)  view.findViewById(R.id.task_options_layout_data);
        LinearLayout task_options_layout = (LinearLayout) view.findViewById(R.id.task_options_layout);


        Button solveButton = (Button) view.findViewById(R.id.solve_button);
        // The button routes through the static onSolveClicked, passing this fragment explicitly.
        solveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSolveClicked(TaskFragment.this);
            }
        });
        return view;
    }

    @Override
    public void onDataLoaded(DataResult result){
        super.onDataLoaded(result);
        // The result must be a TaskInfo, as RemoteTaskListFragment builds when navigating here;
        // any other DataResult throws ClassCastException.
        task = ((TaskInfo) result).getTask();
        title = task.getTitle();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves every menu click unhandled by this fragment.
        return false;
    }

    // Shows the task's answer in the answers section, hidden until now.
    private void solve() {
        final TextView answer = new TextView(getContext());
        answer.setText(task.getAnswer());
        // requireView throws IllegalStateException when no view exists, so solve only works while
        // the view is created.
        final LinearLayout answers = requireView().findViewById(R.id.task_answers_layout_data);
        // Clearing first means repeated presses show one answer instead of stacking copies.
        answers.removeAllViews();
        answers.addView(answer);
        requireView().findViewById(R.id.task_answers_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Static entry point that runs solve on the given fragment.
     */
    static void onSolveClicked(TaskFragment fragment) {
        fragment.solve();
    }

}
