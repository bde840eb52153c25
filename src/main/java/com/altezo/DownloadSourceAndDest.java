/*
 * Pairs a download URL with the book it belongs to, as two public fields.
 */
package com.altezo;

import fennodor.bookModule.model.HoldBook;

public class DownloadSourceAndDest {
	 public String url;
	 public HoldBook selectedBookItem;
	 public DownloadSourceAndDest(String url,HoldBook selectedBookItem){
		 super();
		 this.url=url;
		 this.selectedBookItem=selectedBookItem;
	 }
}
