/*
 * Keeps a feed's entries in the order added; addEntry also sets each entry's feed to this one.
 */
package net.nightwhistler.nucular.atom;

import java.util.ArrayList;
import java.util.List;

/**
 * An Atom/OPDS feed: the common fields plus its entries in document order.
 */
public class Feed extends AtomElement {

	private final List<Entry> entries = new ArrayList<Entry>();

	public void addEntry(Entry entry) {
		entries.add(entry);
		entry.setFeed(this);
	}

	/**
	 * The live list, not a copy.
	 */
	public List<Entry> getEntries() {
		return entries;
	}

	public int getSize() {
		return entries.size();
	}
}
