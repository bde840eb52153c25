/*
 * Derives each row's initial from its key by trimming and upper-casing the first character, and
 * builds the letter list once in the constructor; lookups then scan the keys linearly.
 */
package net.nightwhistler.pageturner.library;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A query result whose rows each have a key (e.g. a title or author name), in row order, so a
 * list can jump to the first row of each initial letter.
 */
public abstract class KeyedQueryResult<T> extends QueryResult<T> {

    private final List<String> keys;
    private final List<Character> alphabet = new ArrayList<Character>();

    public KeyedQueryResult(Cursor cursor, List<String> keys) {
        super(cursor);
        // Kept as passed, not copied; a key's list position is its row.
        this.keys = keys;
        for (String key : keys) {
            Character c = firstCharacter(key);
            // Null or blank keys add no letter; e.g. keys "apple", "Banana", "avocado" give [A,
            // B].
            if (c != null && !alphabet.contains(c)) {
                alphabet.add(c);
            }
        }
    }

    public List<String> getKeys() {
        return keys;
    }

    /** The distinct initial letters of the keys, in row order. */
    public List<Character> getAlphabet() {
        return alphabet;
    }

    /** The first row whose key starts with the character, or 0 if none does. */
    public int getOffsetFor(Character c) {
        for (int i = 0; i < keys.size(); i++) {
            if (c != null && c.equals(firstCharacter(keys.get(i)))) {
                return i;
            }
        }
        // 0 is also the result for a match on the first row, so no match and a match at row 0 look
        // the same.
        return 0;
    }

    /** The initial letter of the row's key, or null. */
    public Character getCharacterFor(int position) {
        if (position < 0 || position >= keys.size()) {
            return null;
        }
        return firstCharacter(keys.get(position));
    }

    private static Character firstCharacter(String key) {
        if (key == null || key.trim().length() == 0) {
            return null;
        }
        return Character.toUpperCase(key.trim().charAt(0));
    }
}
