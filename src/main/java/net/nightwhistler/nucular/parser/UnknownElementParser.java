/*
 * Has only a constructor; every behaviour comes from the base parser.
 */
package net.nightwhistler.nucular.parser;

/** Skips an element this reader does not use, with everything inside it. */
public class UnknownElementParser extends ElementParser {

	public UnknownElementParser(String elementName) {
		super(elementName);
	}
}
