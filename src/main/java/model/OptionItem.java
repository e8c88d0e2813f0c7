/*
 * The constructor sets every field except type and key. Those stay null unless a reflective reader
 * such as Gson fills them from the data file, which is how TaskRepository builds its rows.
 */
package model;

/**
 * One row of an option list. Rows of the task lists are read from data, where they may also be
 * headers and carry a key.
 */
public class OptionItem {
    private int id;
    private String title;
    private String description;
    private String label;
    private int imageResource;
    private int color;
    /**
     * TaskRepository.getTasks(v) keeps the rows whose value equals v. A row read without this key
     * gets 0.
     */
    private int value;
    /**
     * Read by ListFragmentBase.selectItem: a locked row goes to the ad or premium screen instead
     * of opening.
     */
    private boolean locked;
    private String uri;
    private OptionType type;
    private String key;

    /**
     * Rows built through this constructor get no type, so they count as plain options.
     */
    public OptionItem(int id, String title, String description, String label, int imageResource, int color, int value, boolean locked, String uri) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.label = label;
        this.imageResource = imageResource;
        this.color = color;
        this.value = value;
        this.locked = locked;
        this.uri = uri;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Only null counts as no label.
     */
    public boolean hasLabel() {
        return label != null;
    }

    public String getLabel() {
        return label;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getColor() {
        return color;
    }

    /** The selection whose list holds this row. */
    public int getValue() {
        return value;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getUri() {
        return uri;
    }

    public OptionType getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
