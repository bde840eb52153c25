// Backend stand-in: part of the replacement store server under stubs/backend (not the program's code).
package com.fennodor.backend;

import static com.fennodor.backend.Json.num;
import static com.fennodor.backend.Json.str;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The book files the stand-in serves, built from a book's record: an EPUB (a ZIP whose package
 * file sits in OEBPS/, chapters under OEBPS/text/ with a footnote each, an NCX table of contents)
 * or a PDF (plain text pages). A sample holds the first chapters or pages of the whole book. The
 * same book gives the same bytes on every call, so a download can resume and check its CRC.
 */
final class BookFiles {

    static final int SAMPLE_CHAPTERS = 2;
    static final int SAMPLE_PAGES = 5;
    static final int PARAGRAPHS = 30;

    private BookFiles() {
    }

    /** The number in Persian digits. */
    static String fa(long n) {
        StringBuilder out = new StringBuilder();
        for (char c : Long.toString(n).toCharArray()) out.append((char) ('۰' + c - '0'));
        return out.toString();
    }

    private static String xml(Object value) {
        return str(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A whole book has a chapter per hundred pages beyond the sample's. */
    static int chapters(Map<String, Object> book, boolean sample) {
        return sample ? SAMPLE_CHAPTERS : SAMPLE_CHAPTERS + (int) (num(book.get("pages")) / 100);
    }

    static byte[] epub(Map<String, Object> book, boolean sample) {
        String title = xml(book.get("title"));
        String author = xml(book.get("author"));
        int chapters = chapters(book, sample);
        StringBuilder manifest = new StringBuilder();
        StringBuilder spine = new StringBuilder();
        StringBuilder nav = new StringBuilder();
        List<String[]> texts = new ArrayList<>();
        for (int c = 1; c <= chapters; c++) {
            String href = "text/chapter-" + c + ".xhtml";
            manifest.append("<item id=\"c").append(c).append("\" href=\"").append(href).append("\" media-type=\"application/xhtml+xml\"/>\n");
            spine.append("<itemref idref=\"c").append(c).append("\"/>\n");
            nav.append("<navPoint id=\"n").append(c).append("\" playOrder=\"").append(c).append("\"><navLabel><text>فصل ")
                    .append(fa(c)).append("</text></navLabel><content src=\"").append(href).append("\"/></navPoint>\n");
            texts.add(new String[] {"OEBPS/" + href, chapter(book, c)});
        }
        String opf = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">\n"
                + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + title + "</dc:title><dc:creator>" + author
                + "</dc:creator><dc:publisher>" + xml(book.get("publisher")) + "</dc:publisher><dc:language>fa</dc:language>"
                + "<dc:identifier id=\"id\">book-" + str(book.get("id")) + (sample ? "-sample" : "") + "</dc:identifier></metadata>\n"
                + "<manifest>\n<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>\n"
                + "<item id=\"css\" href=\"style.css\" media-type=\"text/css\"/>\n" + manifest + "</manifest>\n"
                + "<spine toc=\"ncx\" page-progression-direction=\"rtl\">\n" + spine + "</spine>\n</package>\n";
        String ncx = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">"
                + "<head><meta name=\"dtb:uid\" content=\"book-" + str(book.get("id")) + "\"/></head><docTitle><text>" + title
                + "</text></docTitle>\n<navMap>\n" + nav + "</navMap></ncx>\n";

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        long time = LocalDate.parse(str(book.get("published"))).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The mimetype comes first and uncompressed, as the EPUB container format asks.
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry first = new ZipEntry("mimetype");
            first.setMethod(ZipEntry.STORED);
            first.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            first.setCrc(crc.getValue());
            first.setTime(time);
            zip.putNextEntry(first);
            zip.write(mimetype);
            zip.closeEntry();
            put(zip, time, "META-INF/container.xml", "<?xml version=\"1.0\"?>\n<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>\n");
            put(zip, time, "OEBPS/content.opf", opf);
            put(zip, time, "OEBPS/toc.ncx", ncx);
            put(zip, time, "OEBPS/style.css", "h1 { text-align: center; }\np { text-align: justify; }\n.note { font-size: 0.8em; }\n");
            for (String[] text : texts) put(zip, time, text[0], text[1]);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, long time, String name, String text) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(time);
        zip.putNextEntry(entry);
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /** Chapter c: a heading, the book's description with a footnote link, numbered paragraphs, the footnote. */
    private static String chapter(Map<String, Object> book, int c) {
        StringBuilder body = new StringBuilder();
        body.append("<h1 id=\"chapter-").append(c).append("\">فصل ").append(fa(c)).append("</h1>\n");
        body.append("<p>").append(xml(book.get("description"))).append(" <a href=\"#note-").append(c).append("\">[")
                .append(fa(c)).append("]</a></p>\n");
        for (int p = 1; p <= PARAGRAPHS; p++) {
            body.append("<p>بند ").append(fa(p)).append(" از فصل ").append(fa(c)).append(" کتاب «").append(xml(book.get("title")))
                    .append("» نوشتهٔ ").append(xml(book.get("author"))).append("، در چند سطر برای خواندن و ورق زدن.</p>\n");
        }
        body.append("<p id=\"note-").append(c).append("\" class=\"note\">[").append(fa(c)).append("] یادداشت فصل ").append(fa(c))
                .append(": ").append(xml(book.get("publisher"))).append("، ").append(xml(book.get("published"))).append(".</p>\n");
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\" dir=\"rtl\"><head><title>فصل "
                + fa(c) + "</title><link rel=\"stylesheet\" type=\"text/css\" href=\"../style.css\"/></head>\n<body>\n" + body + "</body></html>\n";
    }

    /** A whole PDF has as many pages as the book, up to forty. */
    static int pages(Map<String, Object> book, boolean sample) {
        return sample ? SAMPLE_PAGES : (int) Math.min(40, Math.max(SAMPLE_PAGES, num(book.get("pages"))));
    }

    /** A PDF 1.4 file: the catalogue, the page tree, one page with a text stream per page, a font, the book's title. */
    static byte[] pdf(Map<String, Object> book, boolean sample) {
        int pages = pages(book, sample);
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(5 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder title = new StringBuilder("<FEFF");
        for (char c : str(book.get("title")).toCharArray()) title.append(String.format("%04X", (int) c));
        objects.add("<< /Title " + title + "> /Producer (stand-in) >>");
        for (int i = 1; i <= pages; i++) {
            String text = "BT /F1 24 Tf 72 760 Td (Page " + i + " of " + pages + ") Tj 0 -36 Td /F1 14 Tf (Chapter "
                    + ((i - 1) / 4 + 1) + ") Tj 0 -24 Td (Book " + str(book.get("id")) + (sample ? ", sample" : "") + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (6 + 2 * (i - 1)) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R /Info 4 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
