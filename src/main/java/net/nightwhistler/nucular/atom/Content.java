/*
 * Carries the content of a feed or entry; ContentParser sets the type from the attribute and the
 * text when the element ends.
 */
package net.nightwhistler.nucular.atom;

/** Atom content: its type attribute (text, html, xhtml) and its text. */
public class Content {

	private String type;
	private String text;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
