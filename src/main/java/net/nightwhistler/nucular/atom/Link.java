/*
 * Holds one link element's four attributes, fixed at construction; LinkParser builds it, and any
 * attribute missing from the element stays null.
 */
package net.nightwhistler.nucular.atom;

/** An Atom link element: href, MIME type, rel and title. */
public class Link {

	private final String href;
	private final String type;
	private final String rel;
	private final String title;

	public Link(String href, String type, String rel, String title) {
		this.href = href;
		this.type = type;
		this.rel = rel;
		this.title = title;
	}

	public String getHref() {
		return href;
	}

	public String getType() {
		return type;
	}

	public String getRel() {
		return rel;
	}

	public String getTitle() {
		return title;
	}
}
