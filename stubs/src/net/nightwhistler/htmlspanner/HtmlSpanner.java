// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// cleans HTML with htmlcleaner and walks the tree, letting one TagNodeHandler per tag name turn
// each element into text and spans. Built-in handlers: p, div and other blocks, h1..h6, br, b,
// strong, i, em, cite, u, sub, sup, small, big, tt, code, pre, center, blockquote, ul, ol, li,
// table, tr, td, th, span, font and style (a <style> element's CSS); head, title and script are
// not rendered. Tags without a handler render their children only.
package net.nightwhistler.htmlspanner;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.text.style.RelativeSizeSpan;

import com.osbcp.cssparser.CSSParser;
import com.osbcp.cssparser.Rule;

import net.nightwhistler.htmlspanner.css.CSSCompiler;
import net.nightwhistler.htmlspanner.handlers.HeaderHandler;
import net.nightwhistler.htmlspanner.handlers.StyledTextHandler;
import net.nightwhistler.htmlspanner.handlers.TableHandler;
import net.nightwhistler.htmlspanner.style.Style;
import net.nightwhistler.htmlspanner.style.StyleValue;

import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.ContentNode;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlSpanner {

    public interface CancellationCallback {
        boolean isCancelled();
    }

    /**
     * Thrown out of fromHtml when the cancellation callback reports true.
     */
    public static class ParsingCancelledException extends RuntimeException {
    }

    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");

    private final Map<String, TagNodeHandler> handlers = new HashMap<String, TagNodeHandler>();
    private final HtmlCleaner htmlCleaner;
    private FontResolver fontResolver = new SystemFontResolver();
    private boolean allowStyling = true;
    private boolean useColoursFromStyle = true;
    private boolean stripExtraWhiteSpace = false;

    public HtmlSpanner() {
        htmlCleaner = new HtmlCleaner();
        CleanerProperties props = htmlCleaner.getProperties();
        props.setAdvancedXmlEscape(true);
        props.setOmitComments(true);
        props.setRecognizeUnicodeChars(true);
        props.setTranslateSpecialEntities(true);
        props.setNamespacesAware(false);
        props.setUseCdataForScriptAndStyle(false);
        registerBuiltInHandlers();
    }

    public void registerHandler(String tagName, TagNodeHandler handler) {
        handlers.put(tagName, handler);
        if (handler != null) {
            handler.setSpanner(this);
        }
    }

    public void unregisterHandler(String tagName) {
        handlers.remove(tagName);
    }

    public TagNodeHandler getHandlerFor(String tagName) {
        return handlers.get(tagName);
    }

    public FontResolver getFontResolver() {
        return fontResolver;
    }

    /**
     * Null keeps the system fonts.
     */
    public void setFontResolver(FontResolver fontResolver) {
        this.fontResolver = fontResolver != null ? fontResolver : new SystemFontResolver();
    }

    public boolean isAllowStyling() {
        return allowStyling;
    }

    public void setAllowStyling(boolean allowStyling) {
        this.allowStyling = allowStyling;
    }

    public boolean isUseColoursFromStyle() {
        return useColoursFromStyle;
    }

    public void setUseColoursFromStyle(boolean useColoursFromStyle) {
        this.useColoursFromStyle = useColoursFromStyle;
    }

    public boolean isStripExtraWhiteSpace() {
        return stripExtraWhiteSpace;
    }

    public void setStripExtraWhiteSpace(boolean stripExtraWhiteSpace) {
        this.stripExtraWhiteSpace = stripExtraWhiteSpace;
    }

    public Spannable fromHtml(String html) {
        return fromTagNode(htmlCleaner.clean(html), null);
    }

    public Spannable fromHtml(InputStream inputStream) throws IOException {
        return fromHtml(new InputStreamReader(inputStream, "UTF-8"), null);
    }

    public Spannable fromHtml(Reader reader) throws IOException {
        return fromHtml(reader, null);
    }

    public Spannable fromHtml(Reader reader, CancellationCallback cancellationCallback) throws IOException {
        return fromTagNode(htmlCleaner.clean(reader), cancellationCallback);
    }

    public Spannable fromTagNode(TagNode node, CancellationCallback cancellationCallback) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        SpanStack stack = new SpanStack();
        stack.spanner = this;
        applySpan(result, node, stack, cancellationCallback);
        stack.applySpans(this, result);
        // Line breaks closing the last block are not text.
        int end = result.length();
        while (end > 0 && result.charAt(end - 1) == '\n') {
            end--;
        }
        if (end < result.length()) {
            result.delete(end, result.length());
        }
        return result;
    }

    private void applySpan(SpannableStringBuilder builder, TagNode node, SpanStack stack,
                           CancellationCallback cancellationCallback) {
        if (cancellationCallback != null && cancellationCallback.isCancelled()) {
            throw new ParsingCancelledException();
        }
        String name = node.getName() == null ? "" : node.getName().toLowerCase();
        if (name.equals("head") || name.equals("title") || name.equals("script")) {
            // The head's links and styles still register their CSS.
            if (name.equals("head")) {
                for (Object child : node.getChildren()) {
                    if (child instanceof TagNode) {
                        applySpan(builder, (TagNode) child, stack, cancellationCallback);
                    }
                }
            }
            return;
        }
        // An unregistered tag gets no handler here, so its style attribute and CSS rules are not
        // applied; the library falls back to a plain StyledTextHandler for such a tag.
        TagNodeHandler handler = handlers.get(name);
        int start = builder.length();
        if (handler != null) {
            handler.beforeChildren(node, builder, stack);
            // Restarting start after beforeChildren keeps text that beforeChildren appends, such
            // as the li bullet, outside the tag's span; the library passes the length from before
            // beforeChildren instead.
            start = builder.length();
        }
        if (handler == null || !handler.rendersContent()) {
            for (Object child : node.getChildren()) {
                if (child instanceof ContentNode) {
                    handleContent(builder, (ContentNode) child, node);
                } else if (child instanceof TagNode) {
                    applySpan(builder, (TagNode) child, stack, cancellationCallback);
                }
            }
        }
        if (handler != null) {
            handler.handleTagNode(node, builder, start, builder.length(), stack);
        }
    }

    private void handleContent(SpannableStringBuilder builder, ContentNode contentNode, TagNode parent) {
        String text = decodeEntities(contentNode.getContent().toString());
        if (!isPreformatted(parent)) {
            text = text.replaceAll("[ \\t\\n\\r\\f]+", " ");
            int len = builder.length();
            if (text.startsWith(" ") && (len == 0 || builder.charAt(len - 1) == ' ' || builder.charAt(len - 1) == '\n')) {
                text = text.substring(1);
            }
        }
        builder.append(text);
    }

    private static boolean isPreformatted(TagNode node) {
        for (TagNode n = node; n != null; n = n.getParent()) {
            if ("pre".equalsIgnoreCase(n.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only numeric references and amp, lt, gt, quot, apos and nbsp are decoded here; any other
     * named entity stays as written, unlike the library, which looks entities up in a much larger
     * table.
     */
    private static String decodeEntities(String text) {
        if (text.indexOf('&') < 0) {
            return text;
        }
        Matcher m = ENTITY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String e = m.group(1);
            String r;
            try {
                if (e.startsWith("#x") || e.startsWith("#X")) {
                    r = new String(Character.toChars(Integer.parseInt(e.substring(2), 16)));
                } else if (e.startsWith("#")) {
                    r = new String(Character.toChars(Integer.parseInt(e.substring(1))));
                } else if (e.equals("amp")) {
                    r = "&";
                } else if (e.equals("lt")) {
                    r = "<";
                } else if (e.equals("gt")) {
                    r = ">";
                } else if (e.equals("quot")) {
                    r = "\"";
                } else if (e.equals("apos")) {
                    r = "'";
                } else if (e.equals("nbsp")) {
                    r = "\u00a0";
                } else {
                    r = m.group();
                }
            } catch (IllegalArgumentException ex) {
                r = m.group();
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private void registerBuiltInHandlers() {
        Style block = new Style().setDisplayStyle(Style.DisplayStyle.BLOCK);
        StyledTextHandler blockHandler = new StyledTextHandler(block);
        for (String tag : new String[]{"div", "tr", "ul", "ol", "dl", "dt", "dd", "section", "article", "header", "footer", "nav", "aside", "figure", "figcaption", "address", "body"}) {
            registerHandler(tag, blockHandler);
        }
        registerHandler("p", new StyledTextHandler(block.setMarginBottom(new StyleValue(1f, StyleValue.Unit.EM))));
        registerHandler("blockquote", new StyledTextHandler(block.setTextIndent(new StyleValue(32))));
        registerHandler("center", new StyledTextHandler(block.setTextAlignment(Style.TextAlignment.CENTER)));
        registerHandler("pre", new StyledTextHandler(block.setFontFamily(fontResolver.getMonoSpaceFont())));

        float[] sizes = {1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f};
        for (int i = 0; i < sizes.length; i++) {
            registerHandler("h" + (i + 1), new HeaderHandler(sizes[i], 0.5f));
        }

        StyledTextHandler bold = new StyledTextHandler(new Style().setFontWeight(Style.FontWeight.BOLD));
        registerHandler("b", bold);
        registerHandler("strong", bold);
        registerHandler("th", bold);
        StyledTextHandler italic = new StyledTextHandler(new Style().setFontStyle(Style.FontStyle.ITALIC));
        for (String tag : new String[]{"i", "em", "cite", "dfn", "var"}) {
            registerHandler(tag, italic);
        }
        StyledTextHandler mono = new StyledTextHandler(new Style().setFontFamily(fontResolver.getMonoSpaceFont()));
        registerHandler("tt", mono);
        registerHandler("code", mono);
        registerHandler("small", new StyledTextHandler(new Style().setFontSize(new StyleValue(0.8f, StyleValue.Unit.EM))));
        registerHandler("big", new StyledTextHandler(new Style().setFontSize(new StyleValue(1.25f, StyleValue.Unit.EM))));
        registerHandler("span", new StyledTextHandler());
        registerHandler("font", new StyledTextHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, Style useStyle, SpanStack spanStack) {
                String color = node.getAttributeByName("color");
                if (color != null) {
                    useStyle = CSSCompiler.applyProperty(new com.osbcp.cssparser.PropertyValue("color", color), useStyle, getSpanner());
                }
                String face = node.getAttributeByName("face");
                if (face != null) {
                    useStyle = useStyle.setFontFamily(getFontResolver().getFont(face));
                }
                super.handleTagNode(node, builder, start, end, useStyle, spanStack);
            }
        });

        registerHandler("u", spanHandler(UnderlineSpan.class));
        registerHandler("sub", spanHandler(SubscriptSpan.class));
        registerHandler("sup", spanHandler(SuperscriptSpan.class));

        registerHandler("br", new TagNodeHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
                builder.append('\n');
            }
        });
        registerHandler("li", new StyledTextHandler(block) {
            @Override
            public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack spanStack) {
                super.beforeChildren(node, builder, spanStack);
                builder.append("\u2022 ");
            }
        });
        registerHandler("td", new TagNodeHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
                builder.append(' ');
            }
        });
        registerHandler("table", new TableHandler());
        registerHandler("style", new TagNodeHandler() {
            @Override
            public boolean rendersContent() {
                return true;
            }

            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
                if (!isAllowStyling()) {
                    return;
                }
                try {
                    for (Rule rule : CSSParser.parse(node.getText().toString())) {
                        spanStack.registerCompiledRule(CSSCompiler.compile(rule, HtmlSpanner.this));
                    }
                } catch (Exception e) {
                    // A style sheet that does not parse adds no rules.
                }
            }
        });
    }

    private static TagNodeHandler spanHandler(final Class<?> spanClass) {
        return new TagNodeHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack spanStack) {
                try {
                    spanStack.pushSpan(spanClass.newInstance(), start, end);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                if (spanClass != UnderlineSpan.class) {
                    spanStack.pushSpan(new RelativeSizeSpan(0.7f), start, end);
                }
            }
        };
    }
}
