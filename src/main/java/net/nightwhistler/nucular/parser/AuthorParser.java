/*
 * Parses an author element: the constructor attaches a fresh Author to the feed or entry at once,
 * and each name, uri or email child gets a text parser that writes its trimmed text into that same
 * object when the child ends.
 */
package net.nightwhistler.nucular.parser;

import net.nightwhistler.nucular.atom.AtomElement;
import net.nightwhistler.nucular.atom.Author;

/** Reads the name, uri and email of an author and sets it on a feed or entry. */
public class AuthorParser extends ElementParser {

	private final Author author = new Author();

	public AuthorParser(AtomElement element) {
		super("author");
		element.setAuthor(author);
	}

	@Override
	public ElementParser createChildParser(String name) {
		if (name.equals("name")) {
			return new TextElementParser(name) {
				@Override
				protected void setValue(String value) {
					author.setName(value);
				}
			};
		} else if (name.equals("uri")) {
			return new TextElementParser(name) {
				@Override
				protected void setValue(String value) {
					author.setUri(value);
				}
			};
		} else if (name.equals("email")) {
			return new TextElementParser(name) {
				@Override
				protected void setValue(String value) {
					author.setEmail(value);
				}
			};
		}
		// Any other child element is left to the base class.
		return super.createChildParser(name);
	}
}
