/*
 * Turns each link element into one Link, added to the feed or entry as soon as its attributes
 * arrive; the element's text is not read here.
 */
package net.nightwhistler.nucular.parser;

import java.util.Map;

import net.nightwhistler.nucular.atom.AtomElement;
import net.nightwhistler.nucular.atom.Link;

/** Adds a link, read from the element's attributes, to a feed or entry. */
public class LinkParser extends ElementParser {

	private final AtomElement element;

	public LinkParser(AtomElement element) {
		super("link");
		this.element = element;
	}

	@Override
	public void setAttributes(Map<String, String> attributes) {
		element.addLink(new Link(attributes.get("href"), attributes.get("type"),
				attributes.get("rel"), attributes.get("title")));
	}
}
