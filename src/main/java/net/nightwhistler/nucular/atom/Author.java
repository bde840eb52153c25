/*
 * Holds the author parsed from an Atom feed or entry; its fields stay null until AuthorParser
 * fills them from the matching child elements.
 */
package net.nightwhistler.nucular.atom;

/** An Atom author: name, uri and email. */
public class Author {

	private String name;
	private String uri;
	private String email;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
