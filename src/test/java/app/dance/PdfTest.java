/*
 * Checks the PDF export. One test drives MainActivity through the sample-data and PDF buttons,
 * then inspects the file in the cache's "eksport" folder and the share chooser. The other test
 * calls PdfReport.drawRow directly to force a page break. Both rely on ShadowPdfDocument, which
 * records the text drawn on each page and writes it out as plain PDF text.
 */
package app.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.dance.ui.PdfReport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import pl.amkbit.tancerz.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class PdfTest {
    @Test
    public void reportOfTheSavedDataIsWrittenToTheCacheAndShared() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.tap(activity, "Load sample data");
        Screen.tap(activity, "PDF");

        // One tap should produce exactly one report file.
        File[] reports = new File(activity.getCacheDir(), "eksport").listFiles();
        assertEquals(1, reports.length);
        String pdf = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.US_ASCII);
        assertTrue(pdf.startsWith("%PDF-"));
        // ShadowPdfDocument.writeTo escapes parentheses, so the row text appears with backslashed
        // parentheses in the raw file.
        assertTrue(pdf.contains("Hammerlock \\(bachata\\)"));
        assertTrue(pdf.contains("Klub Latino"));
        // The share is started as a chooser, and the actual send intent sits under EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        // The file is shared through a content URI whose authority this assert fixes.
        assertEquals("pl.amkbit.tancerz.amkbit.pliki", uri.getAuthority());
    }

    @Test
    public void rowsPastThePageEndStartANewPageWithTheHeaderAgain() {
        PdfReport report = new PdfReport("Report");
        List<String> header = Arrays.asList("Date", "Style");
        ArrayList<Float> widths = new ArrayList<>(Arrays.asList(200f, 200f));
        // The header is drawn first as an ordinary row with bodyPaint; drawRow also receives it so
        // it can repeat it after a page break.
        PdfReport.drawRow(report, header, widths, header, report.bodyPaint);
        // Eighty rows are more than one page holds, so at least one page break occurs.
        for (int i = 0; i < 80; i++) {
            PdfReport.drawRow(report, header, widths, Arrays.asList("row " + i, "salsa"), report.smallPaint);
        }
        ShadowPdfDocument document = Shadow.extract(report.document);
        assertTrue(report.pageNumber > 1);
        List<String> second = document.pages.get(1).lines;
        // The first text on page two is the repeated header's first cell.
        assertEquals("Date", second.get(0));
        // The title given to the constructor appears on the first page.
        assertTrue(document.pages.get(0).lines.contains("Report"));
    }
}
