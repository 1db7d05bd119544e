package rk.sscgdconstableexam;

/**
 * One row of notes data: a category (id and title) or a note (id, title and HTML description).
 */
public class PracticeNote {

    private final int id;
    private final String title;
    private final String description;

    public PracticeNote(int id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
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
}
