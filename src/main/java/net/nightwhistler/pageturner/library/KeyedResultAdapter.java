/*
 * Makes a library list adapter work as a SectionIndexer for fast scrolling. It reads the alphabet,
 * keys and position offsets from a keyed query result. setResult decides whether that keyed view
 * exists, and without one the section methods fall back to empty, zero or -1 answers.
 */
package net.nightwhistler.pageturner.library;

import android.widget.SectionIndexer;

import java.util.List;

/**
 * An Adapter that can return keyed results of the types Character or String.
 * This can be used to implement fast scrolling or indexed scrolling.
 */
public abstract class KeyedResultAdapter extends QueryResultAdapter<LibraryBook> implements SectionIndexer {

    public KeyedQueryResult<LibraryBook> keyedResult;

    public List<Character> getAlphabet() {
        return keyedResult.getAlphabet();
    }

    public String getKey(int offset) {

        List<String> keys = keyedResult.getKeys();

        // A null key list or an offset past its end yields null instead of an exception.
        if (keys == null || offset >= keys.size()) {
            return null;
        } else {
            return keys.get(offset);
        }
    }

    @Override
    public int getPositionForSection(int index) {

        if (index < 0 || keyedResult == null) {
            return -1;
        }

        List<Character> alphabet = keyedResult.getAlphabet();

        // An index past the end of the alphabet maps to position 0. For example, with alphabet [A,
        // B], index 2 returns 0.
        if (index >= alphabet.size()) {
            return 0;
        }

        Character character = alphabet.get(index);

        return this.keyedResult.getOffsetFor(character);
    }

    @Override
    public int getSectionForPosition(int index) {

        if (this.keyedResult == null) {
            return 0;
        }

        // Positions outside 0 to getSize()-1 fall to section 0, as does a position that has no
        // character.
        if (index < 0 || index >= this.keyedResult.getSize()) {
            return 0;
        }

        Character section = keyedResult.getCharacterFor(index);

        if (section == null) {
            return 0;
        }

        // The result is the character's place in the alphabet, or -1 if the alphabet does not
        // contain it.
        return this.keyedResult.getAlphabet().indexOf(section);

    }

    @Override
    public Object[] getSections() {
        if (this.keyedResult == null) {
            return new Object[0];
        }

        List<Character> sections = keyedResult.getAlphabet();
        return sections.toArray((new Character[sections.size()]));
    }

    /**
     * Returns whether this is a keyed result.
     */
    public boolean isKeyed() {
        return this.keyedResult != null;
    }


    @Override
    public void setResult(QueryResult<LibraryBook> result) {
        // A result that is not keyed clears keyedResult, so isKeyed turns false and the section
        // methods return their fallbacks instead of reading the previous result.
        if (result instanceof KeyedQueryResult) {
            this.keyedResult = (KeyedQueryResult<LibraryBook>) result;
        } else {
            this.keyedResult = null;
        }
        super.setResult(result);
    }
}
