/*
 * Base for a chain of element handlers: each parser handles one element and forwards every event
 * to its active child, creating a child on a start tag when it has none. A child is dropped once
 * it reports finished, so the next sibling element gets a fresh one; subclasses choose children by
 * element name.
 */
package net.nightwhistler.nucular.parser;

import java.util.Map;

public abstract class ElementParser {

	public ElementParser childParser;
	public boolean finished;
	public String elementName;
	
	public ElementParser(String elementName) {
		this.elementName = elementName;		
		this.finished = false;
	}	
	
	public void setAttributes( Map<String,String> attributes ) {
		
	}
	
	public ElementParser createChildParser(String name) {
		return new UnknownElementParser(name);
	}

	public void setTextContent(String chars) {
		if ( childParser != null ) {
			childParser.setTextContent(chars);
		}
	}
	
	public void startElement(String name, Map<String,String> attributes) {
		
		if ( childParser != null ) {
			childParser.startElement(name, attributes);
		} else {
			this.childParser = createChildParser(name);
			this.childParser.setAttributes(attributes);
		}
	}

	public void endElement(String name) {
		
		if ( childParser != null ) {
			childParser.endElement(name);
			
			if ( childParser.isFinished() ) {
				childParser = null;
			}
		} else if( name.equals(elementName) ) {
			this.finished = true;			
		}
	}

	public boolean isFinished() {		
		return this.finished;
	}
}
