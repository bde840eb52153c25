/*
 * Accumulates an element's text and passes it, trimmed, to setValue when the base class reports
 * the element finished.
 */
package net.nightwhistler.nucular.parser;

/**
 * Parses an element whose text is its value; the collected text is handed to
 * {@link #setValue(String)} when the element ends.
 */
public abstract class TextElementParser extends ElementParser {

	private final StringBuilder text = new StringBuilder();

	public TextElementParser(String elementName) {
		super(elementName);
	}

	@Override
	public void setTextContent(String chars) {
		// Text arriving while a child element is being parsed goes to the base class rather than
		// into this value.
		if (childParser != null) {
			super.setTextContent(chars);
		} else {
			text.append(chars);
		}
	}

	@Override
	public void endElement(String name) {
		super.endElement(name);
		if (isFinished()) {
			setValue(text.toString().trim());
		}
	}

	protected abstract void setValue(String value);
}
