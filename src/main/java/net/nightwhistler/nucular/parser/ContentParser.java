/*
 * Builds a Content for a content element: the type attribute is stored when attributes arrive, and
 * the text plus the finished Content are attached to the feed or entry only when the element ends.
 */
package net.nightwhistler.nucular.parser;

import java.util.Map;

import net.nightwhistler.nucular.atom.AtomElement;
import net.nightwhistler.nucular.atom.Content;

/** Sets the content (type and text) of a feed or entry. */
public class ContentParser extends TextElementParser {

	private final AtomElement element;
	private final Content content = new Content();

	public ContentParser(AtomElement element) {
		super("content");
		this.element = element;
	}

	@Override
	public void setAttributes(Map<String, String> attributes) {
		content.setType(attributes.get("type"));
	}

	@Override
	protected void setValue(String value) {
		content.setText(value);
		element.setContent(content);
	}
}
