/*
 * Builds one Entry for an entry element. The entry is added to the feed at construction, before
 * any of its children are parsed. Known child names get parsers that fill that entry, and other
 * names fall back to the base parser.
 */
package net.nightwhistler.nucular.parser;

import net.nightwhistler.nucular.atom.Entry;
import net.nightwhistler.nucular.atom.Feed;

public class EntryParser extends ElementParser {

	public Entry entry;
	
	public EntryParser(Feed feed) {
		super("entry");
		
		this.entry = new Entry();
		feed.addEntry(entry);		
	}
	
	@Override
	public ElementParser createChildParser(String name) {
		
		if ( name.equals("link") ) {
			return new LinkParser(entry);
		} else if ( name.equals("content") ) {
			return new ContentParser(entry);
		} else if ( name.equals("title") ) {
			return new TitleParser(entry);
		} else if ( name.equals("author") ) {
			return new AuthorParser(entry);
		} else if ( name.equals("id") ) {
			return new IDParser(entry);
		} else if ( name.equals("summary") ) {
			return new SummaryParser(entry);
		}
			
		return super.createChildParser(name);
	}

}
