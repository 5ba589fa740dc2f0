/*
 * Replaces PdfDocument's methods under Robolectric. startPage hands out a Page around a fresh
 * TextCanvas that records each string drawn on it. finishPage and close do nothing. writeTo turns
 * the recorded pages into a minimal PDF with one text stream per page. Tests read the recorded
 * text through the pages list after Shadow.extract.
 */
package app.dance;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/*
 * Test stand-in for the platform's PdfDocument, which Robolectric has no native side for: each
 * page's canvas keeps the text drawn on it, and writeTo writes a plain PDF with that text.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * A canvas over a 595 by 842 bitmap, the same size as the MediaBox that writeTo declares. It
     * keeps each drawn string in lines, in draw order, instead of rendering it.
     */
    public static final class TextCanvas extends Canvas {
        final List<String> lines = new ArrayList<>();

        TextCanvas() {
            super(android.graphics.Bitmap.createBitmap(595, 842, android.graphics.Bitmap.Config.ARGB_8888));
        }

        // Layouts draw only the lines inside the clip.
        @Override
        public boolean getClipBounds(android.graphics.Rect bounds) {
            // The clip is a band far taller than the page, so text laid out above or below the
            // visible page is still drawn and recorded.
            bounds.set(0, -100000, 595, 100000);
            return true;
        }

        /**
         * Each drawText and drawTextRun overload records only its given range, as one entry;
         * position and paint are ignored.
         */
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            lines.add(text);
        }

        @Override
        public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
            lines.add(new String(text, index, count));
        }

        @Override
        public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            lines.add(text.subSequence(start, end).toString());
        }

        @Override
        public void drawText(String text, int start, int end, float x, float y, Paint paint) {
            lines.add(text.substring(start, end));
        }

        @Override
        public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y,
                boolean isRtl, Paint paint) {
            lines.add(text.subSequence(start, end).toString());
        }

        @Override
        public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y,
                boolean isRtl, Paint paint) {
            lines.add(new String(text, index, count));
        }
    }

    /**
     * Holds one canvas per started page, in order, so pages.get(1) is the second page.
     */
    public final List<TextCanvas> pages = new ArrayList<>();

    /**
     * Left empty, so no native document is created.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        TextCanvas canvas = new TextCanvas();
        pages.add(canvas);
        // Page's constructor isn't public, so reflection builds a Page around the recording
        // canvas; drawing on the returned page then reaches that canvas.
        Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        return page.newInstance(canvas, info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // Objects are numbered from 1 in list order: 1 is the catalog, 2 the page tree and 3 the
        // font. Page i gets page object 4+2i and content stream 5+2i. For example, two pages give
        // kids 4 and 6 with contents 5 and 7.
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            // Selects font F1 at size 9, starts at 40,800 with a leading of 11, and shows each
            // line with the ' operator, which first moves to the next line.
            StringBuilder text = new StringBuilder("BT /F1 9 Tf 40 800 Td 11 TL");
            for (String line : pages.get(i).lines) {
                // Characters outside printable ASCII become ?, then backslash and parentheses are
                // escaped. The backslash is escaped first, so the backslashes added for
                // parentheses aren't doubled.
                text.append(" (").append(line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
            }
            text.append(" ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            // Length is the stream's character count, which equals its byte count because all the
            // text is ASCII.
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            // Records each object's offset before appending it, for the xref table; character
            // offsets equal byte offsets because the output is ASCII.
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        // Entry 0 is the free head entry, and Size counts it too, hence objects.size() + 1.
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is a ten-digit offset with generation 0, marked in use.
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
