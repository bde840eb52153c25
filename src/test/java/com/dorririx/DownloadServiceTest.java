package com.dorririx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.fennodor.backend.BackendServer;
import com.fennodor.helpers.StaticMethods;

import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.model.HoldBook;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 13's rules in DownloadService: a part file resumes with a Range request when its CRC is the
 * one kept for it, and is refused (and dropped) when the book's CRC changed; a book file counts only
 * as a ZIP with a non-empty package file. (The job tests' configuration: one sandbox, so one
 * stand-in, for all.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DownloadServiceTest {

    /** A sample on the stand-in's CDN (a sample needs no grant). */
    private static final String SAMPLE = "https://cdn.bookstore.example/files/103-sample.epub";

    @Test
    public void aPartFileResumesWithRangeAndAChangedBookStartsAfresh() throws Exception {
        byte[] whole = sample();
        CRC32 crc = new CRC32();
        crc.update(whole);
        HoldBook book = libraryBook();
        BooksSQLiteHelper db = new BooksSQLiteHelper(RuntimeEnvironment.getApplication());
        File part = new File(StaticMethods.getMainStorageFolderTemp(), "103.epub");
        File stored = new File(book.getBookFilePath());

        // the CRC kept from the interrupted download matches: the rest comes with a Range request
        db.updateCrc("103", String.valueOf(crc.getValue()));
        writePart(part, Arrays.copyOf(whole, 1000));
        assertEquals(-1, download(crc.getValue()));
        assertArrayEquals(whole, Files.readAllBytes(stored.toPath()));

        // the book changed since: the part is refused and dropped, and the next request fetches it whole
        stored.delete();
        db.updateCrc("103", String.valueOf(crc.getValue() + 1));
        writePart(part, Arrays.copyOf(whole, 1000));
        assertEquals(DownloadService.DOWNLOAD_FAILED, download(crc.getValue()));
        assertFalse(part.exists());
        assertFalse(stored.exists());
        assertEquals(-1, download(crc.getValue()));
        assertArrayEquals(whole, Files.readAllBytes(stored.toPath()));

        // a request that brings no CRC is not checked against one
        stored.delete();
        assertEquals(-1, download(null));
        assertArrayEquals(whole, Files.readAllBytes(stored.toPath()));
    }

    /** The service keeps running while books are queued: a second book is judged on its own download. */
    @Test
    public void aSecondBookOnTheRunningServiceDownloadsWhole() throws Exception {
        byte[] whole = sample();
        CRC32 crc = new CRC32();
        crc.update(whole);
        HoldBook book = libraryBook();
        File stored = new File(book.getBookFilePath());

        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        assertEquals(-1, download(service, crc.getValue()));
        stored.delete();
        assertEquals(-1, download(service, crc.getValue()));
        assertArrayEquals(whole, Files.readAllBytes(stored.toPath()));
        service.destroy();
    }

    @Test
    public void aBookFileIsAZipWithANonEmptyPackageFile() throws Exception {
        DownloadService service = Robolectric.buildService(DownloadService.class).get();
        service.mContext = RuntimeEnvironment.getApplication();
        assertTrue(service.hasOpfContent(zip("OEBPS/content.opf", "<package/>")));
        assertFalse(service.hasOpfContent(zip("OEBPS/text/chapter-1.xhtml", "<html/>")));
        assertFalse(service.hasOpfContent(zip("content.opf", "")));
        File notAZip = File.createTempFile("book", ".epub");
        Files.write(notAZip.toPath(), "%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        assertFalse(service.hasOpfContent(notAZip));
    }

    /** Starts the stand-in and fetches the sample's bytes from it. */
    private static byte[] sample() throws Exception {
        BackendServer.start();
        com.fennodor.start.ProgramRun.trustStandIn();
        try (InputStream in = new URL(SAMPLE).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Book 103 in the library, as the library sync stores it. */
    private static HoldBook libraryBook() {
        HoldBook book = new HoldBook();
        book.bookId = "103";
        book.setFileName("103.epub");
        book.format = "epub";
        book.contentType = "book";
        new BooksSQLiteHelper(RuntimeEnvironment.getApplication()).addBook(book, 1);
        return book;
    }

    private static void writePart(File part, byte[] bytes) throws Exception {
        part.getParentFile().mkdirs();
        Files.write(part.toPath(), bytes);
    }

    /** Runs the service as the library starts it for book 103 and returns the result it broadcasts. */
    private static int download(Long crc) throws Exception {
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        int result = download(service, crc);
        service.destroy();
        return result;
    }

    private static int download(ServiceController<DownloadService> service, Long crc) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DownloadService.class)
                .putExtra("fileName", "103.epub").putExtra("URL", SAMPLE).putExtra("BOOK_CRC", crc == null ? null : String.valueOf(crc))
                .putExtra("BOOK_P", "").putExtra("NAME", "سفرنامه").putExtra("ID", "103");
        Integer[] result = {null};
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent broadcast) {
                if (result[0] == null) result[0] = broadcast.getIntExtra(DownloadService.RESULT, 0);
            }
        };
        app.registerReceiver(receiver, new IntentFilter(DownloadService.NOTIFICATION));
        service.withIntent(intent).startCommand(0, 1);
        for (int i = 0; i < 100 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        app.unregisterReceiver(receiver);
        assertTrue("the service answered", result[0] != null);
        return result[0];
    }

    private static File zip(String entry, String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("mimetype"));
            zip.write("application/epub+zip".getBytes(StandardCharsets.US_ASCII));
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        File file = File.createTempFile("book", ".epub");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.toByteArray());
        }
        return file;
    }
}
