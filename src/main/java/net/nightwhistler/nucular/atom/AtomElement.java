/*
 * Plain holder for the fields that Atom feeds and entries share; links keep their insertion order
 * and are searched by rel.
 */
package net.nightwhistler.nucular.atom;

import java.util.ArrayList;
import java.util.List;

/**
 * What feeds and entries of an Atom/OPDS document share: id, title, author, content and links.
 */
public abstract class AtomElement {

	private String id;
	private String title;
	private Author author;
	private Content content;
	/**
	 * Final and never replaced, so getLinks returns this live list, and changes made through it
	 * are seen by findByRel.
	 */
	private final List<Link> links = new ArrayList<Link>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Author getAuthor() {
		return author;
	}

	public void setAuthor(Author author) {
		this.author = author;
	}

	public Content getContent() {
		return content;
	}

	public void setContent(Content content) {
		this.content = content;
	}

	public void addLink(Link link) {
		this.links.add(link);
	}

	public List<Link> getLinks() {
		return links;
	}

	/** The first link with the given rel, or null. */
	public Link findByRel(String rel) {
		for (Link link : links) {
			// A null rel matches nothing, and a link whose rel is null is skipped, since equals
			// against null is false.
			if (rel != null && rel.equals(link.getRel())) {
				return link;
			}
		}
		return null;
	}
}
