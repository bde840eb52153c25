/*
 * Models a feed entry; the back reference to its feed is set by Feed.addEntry, so an entry built
 * on its own has a null feed.
 */
package net.nightwhistler.nucular.atom;

/**
 * One entry of an Atom/OPDS feed; besides the common fields it has a summary and knows its feed.
 */
public class Entry extends AtomElement {

	private String summary;
	private Feed feed;

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public Feed getFeed() {
		return feed;
	}

	public void setFeed(Feed feed) {
		this.feed = feed;
	}
}
