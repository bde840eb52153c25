/*
 * Top-level parser that fills a single Feed, routing known child elements to parsers bound to it;
 * an entry child gets an EntryParser, which adds its own Entry to this feed.
 */
package net.nightwhistler.nucular.parser;

import java.util.Map;

import net.nightwhistler.nucular.atom.Feed;

public class FeedParser extends ElementParser {

	public Feed feed = new Feed();

	public FeedParser() {
		super("feed");
	}
	
	@Override
	public ElementParser createChildParser(String name) {
		
		if ( name.equals("link") ) {
			return new LinkParser(feed);
		} else if ( name.equals("content") ) {
			return new ContentParser(feed);
		} else if ( name.equals("title") ) {
			return new TitleParser(feed);
		} else if ( name.equals("entry") ) {
			return new EntryParser(feed);
		} else if ( name.equals("author") ) {
			return new AuthorParser(feed);
		} else if ( name.equals("id") ) {
			return new IDParser(feed);
		}
			
		return super.createChildParser(name);
	}
	
	@Override
	public void startElement(String name, Map<String, String> attributes) {
		// The feed start tag itself is skipped; otherwise the base would create a child parser for
		// it, and every later event would be routed into that child instead of being handled here.
		if ( ! name.equals("feed") ) {
			super.startElement(name, attributes);
		}
	}
	
	public Feed getFeed() {
		return feed;
	}
	
}
