/*
 * Hands the trimmed text of a summary element to the entry when the element ends.
 */
package net.nightwhistler.nucular.parser;

import net.nightwhistler.nucular.atom.Entry;

/** Sets the summary of an entry. */
public class SummaryParser extends TextElementParser {

	private final Entry entry;

	public SummaryParser(Entry entry) {
		super("summary");
		this.entry = entry;
	}

	@Override
	protected void setValue(String value) {
		entry.setSummary(value);
	}
}
