/*
 * Opens an EPUB, works out the password its chapters need, and turns each chapter's HTML into a
 * Spannable through an HtmlSpanner, caching the text, the compiled CSS rules, images and anchor
 * offsets per resource href. initBook must run before getText, getHTML or getCSSRules, since they
 * read epubBook, currentBookPath and password from it. setHtmlSpanner must come before
 * setFontResolver, because the latter passes the resolver straight to the spanner. While a chapter
 * is spanned, the wrapped tag handlers report anchor offsets back into anchorPositions, which
 * getCurrentAnchor and getAnchorPosition then search. closeCurrentBook and clearCachedText empty
 * the shared caches.
 */
package net.nightwhistler.pageturner.view.bookview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.fennodor.helpers.StaticMethods;
import com.fennodor.reader.R;
import com.osbcp.cssparser.CSSParser;
import com.osbcp.cssparser.PropertyValue;
import com.osbcp.cssparser.Rule;

import fennodor.bookModule.helper.BookResolver;
import fennodor.bookModule.helper.ContentHelper;
import fennodor.bookModule.model.BookPassword;
import fennodor.bookModule.model.HoldBook;
import fennodor.bookModule.security.DecPro;
import fennodor.com.fidiboxmodule.FidiboxConfig;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.nightwhistler.htmlspanner.FontFamily;
import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.TagNodeHandler;
import net.nightwhistler.htmlspanner.css.CSSCompiler;
import net.nightwhistler.htmlspanner.css.CompiledRule;
import net.nightwhistler.pageturner.Configuration;
import net.nightwhistler.pageturner.view.FastBitmapDrawable;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.LazyResource;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.epub.EpubReader;
import nl.siegmann.epublib.util.IOUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Booker implements LinkTagHandler.LinkCallBack {
	public static final Logger LOG = LoggerFactory.getLogger("Booker");
	
	/**
	 * Set only by initBook and nulled by closeCurrentBook; getCSSRules returns an empty list while
	 * it is null.
	 */
	public Book epubBook;
	/**
	 * Path of the EPUB on disk; getText and getHTML reopen entries from this file rather than
	 * reading from epubBook.
	 */
	public String currentBookPath;
	public EpubFontResolver fontResolver;
	public HtmlSpanner htmlSpanner;
	public LinkTagHandler.LinkCallBack linkCallBack;
	
	/**
	 * Spanned chapters keyed by resource href; filled only by a successful getText.
	 */
	public Map<String, Spannable> textCache;
	/**
	 * Compiled rules keyed by the href exactly as passed to getCSSRules, so two spellings of one
	 * stylesheet are parsed twice.
	 */
	public Map<String, List<CompiledRule>> cssRulesCache;

	public Map<String, FastBitmapDrawable> imageCache;
	/**
	 * Resource href to (anchor name to character offset in that resource's Spannable).
	 */
	public Map<String, Map<String, Integer>> anchorPositions;

	/**
	 * Every AnchorHandler made by createAnchorHandler; getText gives all of them the callback for
	 * the chapter being spanned.
	 */
	public List<AnchorHandler> anchorHandlers;
	
	/**
	 * Empty means the book is read as plain XHTML; getText and getHTML check its length to choose
	 * the path.
	 */
	public String password = "";
	
	public Booker() {
		this.textCache = new HashMap<String, Spannable>();
		this.cssRulesCache = new HashMap<String, List<CompiledRule>>();

		this.imageCache = new HashMap<String, FastBitmapDrawable>();
		this.anchorPositions = new HashMap<String, Map<String, Integer>>();
		this.anchorHandlers = new ArrayList<AnchorHandler>();
	}

	/**
	 * Drops everything derived from the book but keeps epubBook and currentBookPath, so the next
	 * getText rebuilds from the same file.
	 */
	public void clearCachedText() {
		this.clearImageCache();

		this.anchorPositions.clear();
		this.textCache.clear();
		cssRulesCache.clear();
	}

	public final void putAnchor(String resourceHref, String anchor, int position) {
		// The inner map is made on first use; a repeated anchor name in one resource overwrites
		// the earlier offset.
		if (this.anchorPositions.containsKey(resourceHref) == false) {
			this.anchorPositions.put(resourceHref, new HashMap<String, Integer>());
		}

		this.anchorPositions.get(resourceHref).put(anchor, position);
	}

	/**
	 * Returns null both for an unknown resource and for an unknown anchor within it.
	 */
	public Integer getAnchorPosition(String resourceHref, String anchor) {
		if (this.anchorPositions.containsKey(resourceHref)) {
			return this.anchorPositions.get(resourceHref).get(anchor);
		}
		return null;
	}

	/**
	 * Returns the live map; initBook swaps in a new instance, so a held reference goes stale after
	 * a new book opens.
	 */
	public Map<String, Map<String, Integer>> getAnchors() {
		return this.anchorPositions;
	}

	public final Map<String, Integer> getAnchorsFor(String resourceHref) {
		if (this.anchorPositions.containsKey(resourceHref)) {
			return this.anchorPositions.get(resourceHref);
		}
		return null;
	}

	/**
	 * Finds the anchor at or before startIdx with the greatest offset. With a:0, b:120, c:300 and
	 * startIdx 200, a then b qualify and b wins; with startIdx 0 only a qualifies. If every offset
	 * exceeds startIdx the result is null. Equal offsets go to whichever entry the HashMap yields
	 * last.
	 */
	public String getCurrentAnchor(String resourceHref, int startIdx) {
		Map<String, Integer> positions = getAnchorsFor(resourceHref);

		if (positions == null) {
			return null;
		}

		int position = 0;
		String name = null;

		for (Map.Entry<String, Integer> entry : positions.entrySet()) {
			int pos = entry.getValue();

			if (startIdx >= pos && pos >= position) {
				position = pos;
				name = entry.getKey();
			}
		}

		return name;
	}

	/**
	 * The wrapper is kept in anchorHandlers so getText can later point it at the current chapter's
	 * anchor callback.
	 */
	public final AnchorHandler createAnchorHandler(TagNodeHandler original) {
		AnchorHandler handler = new AnchorHandler(original);
		this.anchorHandlers.add(handler);

		return handler;
	}

	public final void registerFontFace(Rule rule) {
		String name = null, src = null;
		for (PropertyValue value : rule.getPropertyValues()) {
			if (value.getProperty().equals("font-family"))
				name = value.getValue();
			if (value.getProperty().equals("src"))
				src = value.getValue();
		}

		if (name.startsWith("\"") && name.endsWith("\""))
			name = name.substring(1, name.length() - 1);
		if (name.startsWith("'") && name.endsWith("'"))
			name = name.substring(1, name.length() - 1);
		if (src.startsWith("url("))
			src = src.substring(4, src.length() - 1);
		registerCustomFont(name, src);
	}

	public Book getCurrentBook() {
		return this.epubBook;
	}

	public Book initBook(String filePath, Context context) throws IOException {
		if (filePath == null) {
			throw new IOException("No file-name specified.");
		}

		// Clears the old book's data and caches first; the anchor map is then replaced with a
		// fresh instance.
		this.closeCurrentBook();

		this.anchorPositions = new HashMap<String, Map<String, Integer>>();
		EpubReader reader = new EpubReader();
		// Lazy reading leaves resource bodies in the ZIP until they are requested.
		Book b = reader.readEpubLazy(new net.sf.jazzlib.ZipFile(filePath), "UTF-8");

		try {
			// The cached record is looked up by the file name alone, the part after the last
			// slash.
			HoldBook mBook = ContentHelper.readJSONFromCache(
					filePath.substring(filePath.lastIndexOf("/") + 1),
					context);

			// The OPF text is joined with no separators between lines, so a marker split across
			// lines is still found as one string.
			InputStream inputStream = b.getOpfResource().getInputStream();
			BufferedReader r = new BufferedReader(new InputStreamReader(
					inputStream));
			StringBuilder total = new StringBuilder();
			for (String line; (line = r.readLine()) != null;) {
				total.append(line);
			}
			loader = total.toString();

			// Four cases set the password: a marker string from resources found in the OPF yields
			// the text between that marker and the next tag plus a fixed suffix; a stored value
			// longer than 13 characters on a non-sample book is decrypted and prefixed; any other
			// non-empty, non-"0" value, or a sample, yields an empty password; otherwise a
			// per-book value from the config helper (plus mode) or an empty string is decrypted
			// and prefixed.
			if (context.getString(R.string.old_old).length() > 0
					&& loader.contains(context.getString(R.string.old_old) + ">")) {
				loader = loader.substring(loader.indexOf(context
						.getString(R.string.old_old) + ">")
						+ (context.getString(R.string.old_old) + ">")
								.length());
				loader = loader.substring(0, loader.indexOf("<"));
				// password suffix key (placeholder)
				loader += StaticMethods.PA(new int[] { 0, 0,
						0, 0, 0, 0, 0, 0 });
			} else if (mBook.fdpp.length() > 13
					&& !mBook.isSample(context)) {
				loader = StaticMethods.PA(BookResolver.OOPP);
				BookPassword ps = new BookPassword(context);
				loader = loader + ps.decriptPassword(mBook.fdpp);
			} else if ((!mBook.fdpp.equals("0")
					&& !mBook.fdpp.equals("")) || mBook.isSample(context)) {
				loader = "";
			} else {
				String path = "";
				if (mBook.isPlusMode)
					path = FidiboxConfig.getPlusBookPassword(context,
							mBook.bookId);
				loader = StaticMethods.PA(BookResolver.OOPP);
				BookPassword ps = new BookPassword(context);
				loader = loader + ps.decriptPassword(path);
			}
			// Assigned only when the whole block succeeds; if anything above throws, the exception
			// is printed and password keeps its earlier value while the book still opens.
			password = loader;

		} catch (Exception e) {
			e.printStackTrace();
		}

		this.epubBook = b;
		this.currentBookPath = filePath;
		return b;
	}

	/**
	 * These three setters need setFontResolver to have run, or fontResolver is null.
	 */
	public void setFontFamily(FontFamily defaultFontFamily) {
		this.fontResolver.setDefaultFont(defaultFontFamily);
	}

	public void setFontResolver(EpubFontResolver fontResolver) {
		this.fontResolver = fontResolver;
		this.htmlSpanner.setFontResolver(fontResolver);
	}

	public void setSerifFontFamily(FontFamily serifFontFamily) {
		this.fontResolver.setSerifFont(serifFontFamily);
	}

	public void setSansSerifFontFamily(FontFamily sansSerifFontFamily) {
		this.fontResolver.setSansSerifFont(sansSerifFontFamily);
	}

	/**
	 * A cache hit returns a read-only view; a miss resolves the stylesheet, parses it and caches
	 * the result.
	 */
	public List<CompiledRule> getCSSRules(String resourceHref) {
		if (cssRulesCache.containsKey(resourceHref)) {
			return Collections.unmodifiableList(cssRulesCache.get(resourceHref));
		}
		List<CompiledRule> result = new ArrayList<CompiledRule>();

		if (epubBook == null) {
			return result;
		}

		// Matching is by file name suffix, so with a/style.css and b/style.css in the book either
		// href resolves to whichever the resource list yields first.
		String fileName = resourceHref.substring(resourceHref.lastIndexOf('/') + 1);
		
		Resource r = null;

		for (Resource resource : epubBook.getResources().getAll()) {
			if (resource.getHref().endsWith(fileName)) {
				r = resource;
				break;
			}
		}

		// Not cached, so a later call looks the resource up again.
		if (r == null) {
			result = new ArrayList<CompiledRule>();
		} else {
			StringWriter sWriter = new StringWriter();

			try {
				IOUtil.copy(r.getReader(), sWriter);

				String cssText = sWriter.toString();

				// For a stylesheet whose href contains this name, every exact "text-align: right;"
				// declaration is removed before parsing.
				if (resourceHref.contains("fennodor.css")) {
					cssText = cssText.replace("text-align: right;", "");
				}

				for (Rule rule : CSSParser.parse(cssText)) {
					// Only a rule whose single selector is @font-face is treated as a font; it
					// registers a font and adds no compiled rule.
					boolean isFont = rule.getSelectors().size() == 1
							&& rule.getSelectors().get(0).toString()
									.equals("@font-face");
					if (isFont) {
						registerFontFace(rule);
					} else {
						result.add(CSSCompiler.compile(rule, htmlSpanner));
					}
				}

				cssRulesCache.put(resourceHref, result);
			} catch (IOException e) {
				// An I/O failure is not cached, so the next call retries; any other failure caches
				// the rules compiled so far.
				result = new ArrayList<CompiledRule>();
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				cssRulesCache.put(resourceHref, result);
			} finally {
				r.close();
			}
		}
		return result;
	}

	public void closeCurrentBook() {
		if (this.epubBook != null) {
			// Dropping each resource's data releases memory before the book reference is cleared.
			for (Resource r : this.epubBook.getResources().getAll()) {
				r.setData(null);
			}
		}

		this.epubBook = null;
		this.currentBookPath = null;
		this.textCache.clear();

		this.clearImageCache();

		this.anchorPositions.clear();
	}

	public void setHtmlSpanner(HtmlSpanner htmlSpanner) {
		this.htmlSpanner = htmlSpanner;
		// fontResolver may still be null here; setFontResolver pushes it to the spanner later.
		this.htmlSpanner.setFontResolver(this.fontResolver);

		// Links and headings h1 to h6 and paragraphs are wrapped so their start offsets are
		// reported as anchors; the heading and paragraph wrappers delegate to the spanner's
		// existing handlers.
		this.htmlSpanner.registerHandler("a",
				createAnchorHandler(new LinkTagHandler(this)));

		this.htmlSpanner.registerHandler("h1",
				createAnchorHandler(this.htmlSpanner.getHandlerFor("h1")));
		this.htmlSpanner.registerHandler("h2",
				createAnchorHandler(this.htmlSpanner.getHandlerFor("h2")));
		this.htmlSpanner.registerHandler("h3",
				createAnchorHandler(this.htmlSpanner.getHandlerFor("h3")));
		this.htmlSpanner.registerHandler("h4",
				createAnchorHandler(this.htmlSpanner.getHandlerFor("h4")));
		this.htmlSpanner.registerHandler("h5",
				createAnchorHandler(this.htmlSpanner.getHandlerFor("h5")));
		this.htmlSpanner.registerHandler("h6",
				createAnchorHandler(this.htmlSpanner.getHandlerFor("h6")));
		this.htmlSpanner.registerHandler("p",
				createAnchorHandler(this.htmlSpanner.getHandlerFor("p")));

		// Stylesheet link tags are handled by CSSLinkHandler, which is given this object.
		this.htmlSpanner.registerHandler("link", new CSSLinkHandler(this));
	}

	public void setLinkCallBack(LinkTagHandler.LinkCallBack linkCallBack) {
		this.linkCallBack = linkCallBack;
	}

	@Override
	public void linkClicked(String href) {
		// With no callback set, clicks are ignored.
		if (this.linkCallBack != null) {
			this.linkCallBack.linkClicked(href);
		}
	}

	public void setAllowStyling(boolean allowStyling) {
		this.htmlSpanner.setAllowStyling(allowStyling);
	}

	public void setUseColoursFromCSS(boolean useCSSColours) {
		this.htmlSpanner.setUseColoursFromStyle(useCSSColours);
	}

	public void setStripWhiteSpace(boolean profWashMode) {
		this.htmlSpanner.setStripExtraWhiteSpace(profWashMode);
	}

	public void invalidateCachedText() {
		this.textCache.clear();
	}

	public boolean hasCachedBook(String filePath) {
		return filePath != null && filePath.equals(this.currentBookPath);
	}

	public Spannable getCachedTextForResource(Resource resource) {
		return this.textCache.get(resource.getHref());
	}

	public FastBitmapDrawable getCachedImage(String srcPath) {
		return this.imageCache.get(srcPath);
	}

	public boolean hasCachedImage(String srcPath) {
		return this.imageCache.containsKey(srcPath);
	}

	public void clearImageCache() {
		// Each drawable is destroyed before the map is emptied, releasing its bitmap.
		for (Map.Entry<String, FastBitmapDrawable> image : this.imageCache
				.entrySet()) {
			image.getValue().destroy();
		}

		this.imageCache.clear();
	}

	public void registerCustomFont(String fontFamilyName, String fontUrl) {
		this.fontResolver.loadEmbeddedFont(fontFamilyName, fontUrl);
	}

	public void registerTagNodeHandler(String tagName, TagNodeHandler nodeHandler) {
		this.htmlSpanner.registerHandler(tagName, nodeHandler);
	}

	public String loader;

	/**
	 * Returns the decrypted, normalized HTML only for a book with a password; a book without one
	 * yields an empty string.
	 */
	public String getHTML(Resource resource) throws IOException {
		String html;
		if (password != null && password.length() > 0) {
			resource.getHref();
			InputStream inputStream = new LazyResource(currentBookPath, resource.getSize(),
					zipEntryName(resource)).getInputStream();
			html = normalizeWhitespace(new DecPro().DecryptionProcessEpub(null, inputStream, password));
		} else {
			html = "";
		}
		return html;
	}

	/**
	 * A resource's href is relative to the package file's folder; its entry in the ZIP is named
	 * from the ZIP's root, so a package file in a subfolder (OEBPS/content.opf) adds that folder.
	 */
	public String zipEntryName(Resource resource) {
		String opf = epubBook.getOpfResource().getHref();
		// With the package file at the ZIP root there is no slash, lastIndexOf gives -1 and the
		// prefix is empty.
		return opf.substring(0, opf.lastIndexOf('/') + 1) + resource.getHref();
	}

	public Spannable getText(final Resource textResource,
			HtmlSpanner.CancellationCallback callback) throws IOException {

		// A cache hit skips the memory check and the anchor-callback rebinding below.
		Spannable result = getCachedTextForResource(textResource);

		if (result != null) {
			return result;
		}
		// Binds anchors reported during this run to this chapter's href.
		AnchorHandler.AnchorCallback anchorCallback = new AnchorHandler.AnchorCallback() {

			@Override
			public void registerAnchor(String anchor, int startIdx) {
				Booker.this.putAnchor(textResource.getHref(), anchor, startIdx);
			}
		};

		// Above 75 % of heap or bitmap memory, all caches are dropped and resource streams closed
		// before more text is built.
		if (Configuration.getMemoryUsage() > 0.75
				|| Configuration.getBitmapMemoryUsage() > 0.75) {
			this.clearCachedText();
			this.closeBookResources();
		}

		// The handlers are shared by every chapter, so they must be pointed at this chapter's
		// callback before spanning.
		for (AnchorHandler handler : this.anchorHandlers) {
			handler.setCallback(anchorCallback);
		}
		Resource sourceResource = null;
		Resource actualResource = textResource;
		// Encrypted chapters are read whole from the ZIP entry, decrypted, normalized and wrapped
		// in an in-memory Resource under the same href.
		if (password != null && password.length() > 0) {
			String href = actualResource.getHref();
			InputStream inputStream = new LazyResource(currentBookPath, actualResource.getSize(),
					zipEntryName(actualResource)).getInputStream();
			DecPro decPro = new DecPro();
			String text = decPro.DecryptionProcessEpub(null, inputStream, password);
			text = normalizeWhitespace(text);
			InputStream in = new ByteArrayInputStream(text.getBytes("UTF-8"));
			actualResource = new Resource(in, href);
		} else {
			// Plain chapters are also read straight from the file on disk, not from the resource
			// passed in.
			sourceResource = new LazyResource(currentBookPath,
					actualResource.getSize(), zipEntryName(actualResource));
			InputStream inputStream = sourceResource.getInputStream();
			BufferedReader r = new BufferedReader(new InputStreamReader(
					inputStream));
			StringBuilder total = new StringBuilder();
			for (String line; (line = r.readLine()) != null;) {
				// Each line is trimmed and joined with a line break, so a source line break still
				// separates words.
				line = normalizeWhitespace(line);
				total.append(line).append('\n');
			}
			String text = total.toString();
			InputStream in = new ByteArrayInputStream(text.getBytes("UTF-8"));

			actualResource = new Resource(in, textResource.getHref());
		}


		try {

			result = this.htmlSpanner.fromHtml(actualResource.getReader(),
					callback);
			// Both branches keep textResource's href, so the cache key matches the lookup in
			// getCachedTextForResource.
			this.textCache.put(actualResource.getHref(), result);

		} catch (Exception e) {
			// On failure the reader shows the exception's class name and message as text, for
			// example "IOException: ..."; that result is not cached, so the next call retries.
			result = new SpannableString(e.getClass().getSimpleName() + ": "
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			textResource.close();
		}
		return result;
	}

	// Maps the various Unicode space characters to a hair space, then turns the
	// RTL mark into a ZWNJ, Arabic yeh into Farsi yeh + ZWNJ and hair spaces into ZWNJ.
	public final String normalizeWhitespace(String s) {
		return s.trim().replaceAll(String.valueOf('\u200a'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u00ad'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u00a0'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u1680'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u180e'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u2000'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u2001'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u2002'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u2003'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u2004'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u2005'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u2006'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u2007'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u2008'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u2009'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u200b'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u202f'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u205f'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u3000'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\ufeff'), hairSpaceString)
				.trim()
				.replaceAll(String.valueOf('\u00ad'), hairSpaceString)
				.replace('\u200f', ZWNJ).replace(arabicYehText, farsiYehZwnjText).replace(hairSpaceText,
						zwnjText);
	}

	/**
	 * Closes each resource's stream but keeps the book open, so getText can keep reading chapters
	 * afterwards.
	 */
	public final void closeBookResources() {
		if (epubBook != null) {
			for (Resource resource : epubBook.getResources().getAll()) {
				resource.close();
			}
		}
	}

	/**
	 * Decimal code points: 1609 is U+0649, 8204 is U+200C, 1740 is U+06CC and 8202 is U+200A. The
	 * strings below are built from them at construction, before the constructor body runs, so
	 * normalizeWhitespace can use them at any time.
	 */
	public char ARABIC_YEH = 1609;
	public char ZWNJ = 8204;
	public char FARSI = 1740;
	public char HAIR_SPACE = 8202;
	public CharSequence zwnjText = "" + ZWNJ;
	public CharSequence farsiYehZwnjText = "" + FARSI + ZWNJ;
	public CharSequence arabicYehText = "" + ARABIC_YEH;
	public CharSequence hairSpaceText = "" + HAIR_SPACE;
	public char[] hairSpaceChars = new char[] { HAIR_SPACE };
	public String hairSpaceString = new String(hairSpaceChars);

}
