/*
 * Wraps a served task as the task screen's data; getTask casts back the object the constructor
 * stored.
 */
package app.solver.task;

import common.DataResult;

/**
 * Opens the task screen with the task of the tapped row.
 */
public class TaskInfo extends DataResult {

    public TaskInfo(int id, String uri, RemoteTask task) {
        super(task);
    }

    public RemoteTask getTask() {
        return (RemoteTask) getData();
    }
}
