/*
 * Plain holder of one served task. No setter or constructor sets the fields, so only a reflective
 * reader of the response fills them, and they stay zero or null for keys it lacks.
 */
package app.solver.task;

/**
 * A task as the task service sends it.
 */
public class RemoteTask {
    private int id;
    private String title;
    private String uri;
    private String description;
    private String answer;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public String getDescription() {
        return description;
    }

    public String getAnswer() {
        return answer;
    }
}
