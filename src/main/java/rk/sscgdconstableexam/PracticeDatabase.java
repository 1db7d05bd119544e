/*
 * Builds a SQLite database on first open by running the statements of a SQL script from the app
 * assets. It then answers read-only queries for note categories, notes, question counts and blocks
 * of practice questions. Callers construct it, call openDatabase, run their queries and then close
 * it. Every query method reads the database field that openDatabase sets, so calling one before
 * openDatabase fails. Each query turns its cursor into plain PracticeNote or PracticeQuestion
 * objects and closes the cursor, so the results stay usable after close.
 */
package rk.sscgdconstableexam;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Notes and practice questions. The database is built on first use from the SQL script shipped in
 * the assets.
 */
public class PracticeDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "practice.db";
    private static final String SCRIPT = "practice.sql";

    private final Context context;
    private SQLiteDatabase database;

    public PracticeDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * Runs only when the database file does not exist yet, from inside the first
     * getReadableDatabase call. The scanner splits on a semicolon, optional whitespace and then a
     * newline. A statement may span lines, but another statement must not follow its semicolon on
     * the same line. Blank pieces between separators are skipped. A read failure becomes an
     * unchecked SQLException, so it reaches the caller of openDatabase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Statements in the script end with a semicolon at the end of a line
        try (InputStream in = context.getAssets().open(SCRIPT);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n")) {
            while (scanner.hasNext()) {
                String statement = scanner.next().trim();
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            throw new SQLException("Cannot read " + SCRIPT, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one version exists
    }

    public void openDatabase() {
        database = getReadableDatabase();
    }

    public List<PracticeNote> getPracticeCategories() {
        // The third column is a NULL literal so that readNotes can read categories and notes with
        // the same three-column layout, and categories come back with no description.
        return readNotes(database.rawQuery("SELECT id, title, NULL FROM category ORDER BY id", null));
    }

    // Sub-categories are the notes of the category, so that row i opens note i
    public List<PracticeNote> getPracticeSubCategories(int categoryId) {
        return getPracticeNotes(categoryId);
    }

    public List<PracticeNote> getPracticeNotes(int categoryId) {
        return readNotes(database.rawQuery("SELECT id, title, description FROM note WHERE category_id = ? ORDER BY id",
                new String[]{String.valueOf(categoryId)}));
    }

    public int getSingleQuestionCount() {
        return countQuestions("Single");
    }

    public int getSetQuestionCount() {
        return countQuestions("Set");
    }

    // Set practiceSetId (from 1) of a type is its block of totalQuestions questions in id order
    public List<PracticeQuestion> getPracticeQuestions(String practiceType, int practiceSetId, int totalQuestions) {
        // Example: practiceSetId 2 with totalQuestions 10 gives LIMIT 10 OFFSET 10, which selects
        // the 11th to 20th questions of that type in id order. Columns 1 to 4 become the options
        // array in order, and column 5 becomes the answer number.
        Cursor cursor = database.rawQuery("SELECT question, option1, option2, option3, option4, answer FROM question"
                        + " WHERE type = ? ORDER BY id LIMIT ? OFFSET ?",
                new String[]{practiceType, String.valueOf(totalQuestions), String.valueOf((practiceSetId - 1) * totalQuestions)});
        List<PracticeQuestion> questions = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                String[] options = {cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)};
                questions.add(new PracticeQuestion(cursor.getString(0), options, cursor.getInt(5)));
            }
        } finally {
            cursor.close();
        }
        return questions;
    }

    private int countQuestions(String practiceType) {
        // COUNT(*) comes back as a long and is narrowed to int.
        return (int) DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM question WHERE type = ?",
                new String[]{practiceType});
    }

    private List<PracticeNote> readNotes(Cursor cursor) {
        List<PracticeNote> notes = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                notes.add(new PracticeNote(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return notes;
    }
}
