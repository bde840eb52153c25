/*
 * Passes the trimmed text of a title element to the feed or entry's setTitle when the element
 * ends.
 */
package net.nightwhistler.nucular.parser;

import net.nightwhistler.nucular.atom.AtomElement;

/** Sets the title of a feed or entry. */
public class TitleParser extends TextElementParser {

	private final AtomElement element;

	public TitleParser(AtomElement element) {
		super("title");
		this.element = element;
	}

	@Override
	protected void setValue(String value) {
		element.setTitle(value);
	}
}
