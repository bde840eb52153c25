/*
 * Stand-in for the Radaee PDF SDK (com.radaee.pdf), a native renderer that is not served to this
 * build. Only the members the app calls are here. It reads a PDF file's structure and the text its
 * pages show, and renders nothing.
 */
package com.radaee.pdf;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * One PDF file. Open checks that the file can be read and starts with a PDF header, and that an
 * encrypted file is given a password; it then counts the file's page objects, including those
 * packed in (unencrypted) object streams. A page's text is what its content streams show with
 * Tj, a line each; pages count in the order their objects stand in the file.
 */
public class Document {

    /** Open's result: the document is open. */
    public static final int OPEN_OK = 0;
    /** Open's result: the file is encrypted and no password was given. */
    public static final int OPEN_NEED_PASSWORD = -1;
    /** Open's result: the file is not a PDF (no %PDF header). */
    public static final int OPEN_NOT_PDF = -3;
    /** Open's result: the file is missing or can't be read. */
    public static final int OPEN_CANT_READ = -10;

    private static final Pattern OBJ_HEADER = Pattern.compile("(\\d+)\\s+(\\d+)\\s+obj\\b");
    private static final Pattern PAGE_LEAF = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");
    private static final Pattern CONTENTS = Pattern.compile("/Contents\\s*(\\[[^\\]]*\\]|\\d+\\s+\\d+\\s+R)");
    private static final Pattern REFERENCE = Pattern.compile("(\\d+)\\s+(\\d+)\\s+R");
    private static final Pattern SHOWN = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj");

    private boolean opened;
    private int pageCount;
    private final List<String> pageTexts = new ArrayList<>();

    /** Opens the file at path with the given password and returns OPEN_OK or an error code. */
    public int Open(String path, String password) {
        Close();
        if (path == null) {
            return OPEN_CANT_READ;
        }
        File file = new File(path);
        byte[] data;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            data = new byte[(int) in.length()];
            in.readFully(data);
        } catch (IOException | SecurityException e) {
            return OPEN_CANT_READ;
        }
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) {
            return OPEN_NOT_PDF;
        }
        // Any non-empty password is accepted without being checked, and nothing is decrypted. The
        // SDK tests the password against the file.
        if (text.contains("/Encrypt") && (password == null || password.isEmpty())) {
            return OPEN_NEED_PASSWORD;
        }
        pageCount = countPages(text, data, pageTexts);
        opened = true;
        return OPEN_OK;
    }

    public boolean IsOpened() {
        return opened;
    }

    public int GetPageCount() {
        return opened ? pageCount : 0;
    }

    /** The page at a zero-based index, or null when there is no such page. */
    public Page GetPage(int index) {
        if (!opened || index < 0 || index >= pageCount) {
            return null;
        }
        return new Page(pageTexts.get(index));
    }

    public void Close() {
        opened = false;
        pageCount = 0;
        pageTexts.clear();
    }

    /**
     * Counts leaf page objects: each numbered object in the file (its last version, for files
     * updated in place) and each one packed in a Flate-compressed object stream. Puts each page's
     * text in texts.
     */
    private static int countPages(String text, byte[] data, List<String> texts) {
        Map<String, String> objects = new HashMap<>();
        Set<String> pageObjects = new LinkedHashSet<>();
        int from = 0;
        while (from < text.length()) {
            int end = text.indexOf("endobj", from);
            if (end < 0) end = text.length();
            String chunk = text.substring(from, end);
            Matcher header = OBJ_HEADER.matcher(chunk);
            String number = null;
            int body = 0;
            while (header.find()) {
                number = header.group(1) + " " + header.group(2);
                body = header.end();
            }
            if (number != null) {
                // A later version of an object replaces the earlier one.
                objects.put(number, chunk.substring(body));
                boolean page = PAGE_LEAF.matcher(chunk.substring(body)).find();
                if (page) pageObjects.add(number);
                else pageObjects.remove(number);
            }
            from = end + "endobj".length();
        }
        int count = pageObjects.size();
        for (String page : pageObjects) {
            StringBuilder shown = new StringBuilder();
            Matcher contents = CONTENTS.matcher(objects.get(page));
            Matcher ref = REFERENCE.matcher(contents.find() ? contents.group(1) : "");
            while (ref.find()) {
                Matcher line = SHOWN.matcher(streamOf(objects.get(ref.group(1) + " " + ref.group(2)), data, text));
                while (line.find()) {
                    if (shown.length() > 0) shown.append("\r\n");
                    shown.append(line.group(1).replaceAll("\\\\(.)", "$1"));
                }
            }
            texts.add(shown.toString());
        }
        int at = 0;
        while ((at = text.indexOf("/ObjStm", at)) >= 0) {
            int stream = text.indexOf("stream", at);
            int end = stream < 0 ? -1 : text.indexOf("endstream", stream);
            at += "/ObjStm".length();
            if (end < 0) continue;
            int start = stream + "stream".length();
            if (start < end && text.charAt(start) == '\r') start++;
            if (start < end && text.charAt(start) == '\n') start++;
            Matcher leaf = PAGE_LEAF.matcher(inflate(data, start, end - start));
            while (leaf.find()) {
                count++;
                // A page packed in an object stream is counted with no text, so a search never
                // finds anything on it; the SDK reads those pages' content like any other.
                texts.add("");
            }
        }
        return count;
    }

    /** The data of an object's stream, inflated if Flate-compressed; "" for none. */
    private static String streamOf(String object, byte[] data, String text) {
        int stream = object == null ? -1 : object.indexOf("stream");
        int end = stream < 0 ? -1 : object.indexOf("endstream", stream);
        if (end < 0) return "";
        int start = stream + "stream".length();
        if (object.charAt(start) == '\r') start++;
        if (object.charAt(start) == '\n') start++;
        if (!object.substring(0, stream).contains("/FlateDecode")) return object.substring(start, end);
        int at = text.indexOf(object);
        return inflate(data, at + start, end - start);
    }

    private static String inflate(byte[] data, int offset, int length) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, length);
        StringBuilder out = new StringBuilder();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.append(new String(buffer, 0, n, StandardCharsets.ISO_8859_1));
            }
        } catch (DataFormatException e) {
            // Not Flate data (or encrypted): no pages found in it.
        } finally {
            inflater.end();
        }
        return out.toString();
    }
}
