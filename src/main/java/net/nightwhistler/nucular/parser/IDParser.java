/*
 * Passes the trimmed text of an id element to the feed or entry's setId when the element ends.
 */
package net.nightwhistler.nucular.parser;

import net.nightwhistler.nucular.atom.AtomElement;

/** Sets the id of a feed or entry. */
public class IDParser extends TextElementParser {

	private final AtomElement element;

	public IDParser(AtomElement element) {
		super("id");
		this.element = element;
	}

	@Override
	protected void setValue(String value) {
		element.setId(value);
	}
}
