/*
 * Loads the option rows once per process and serves them grouped by selection value. getInstance
 * builds the single instance on first use, and getTasks filters the fixed row list on each call.
 */
package repository;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.OptionItem;

/**
 * The rows of the task lists, read once from the data file shipped with the app. Each row names
 * the selection whose list holds it.
 */
public class TaskRepository {
    private static TaskRepository instance;
    private final List<OptionItem> rows;

    private TaskRepository() {
        // tasks.json is looked up relative to this class's package. If it is absent,
        // getResourceAsStream returns null and the reader constructor throws. Arrays.asList gives
        // a fixed-size list, so rows can't be added or removed afterwards.
        rows = Arrays.asList(new Gson().fromJson(new InputStreamReader(
                TaskRepository.class.getResourceAsStream("tasks.json"), StandardCharsets.UTF_8), OptionItem[].class));
    }

    /**
     * synchronized, so two threads asking at once still read the file only once.
     */
    public static synchronized TaskRepository getInstance() {
        if (instance == null) {
            instance = new TaskRepository();
        }
        return instance;
    }

    /** The row that opens the first list: the data file's first one. */
    public OptionItem getFirstSelection() {
        // Throws IndexOutOfBoundsException when the file holds no rows.
        return rows.get(0);
    }

    public List getTasks(int value) {
        // Rows with values 0, 1, 1, 2 and value 1 give a new list of the two middle rows, in file
        // order. No match gives an empty list, never null, and callers may change it without
        // touching the stored rows.
        final List<OptionItem> tasks = new ArrayList<>();
        for (OptionItem row : rows) {
            if (row.getValue() == value) {
                tasks.add(row);
            }
        }
        return tasks;
    }
}
