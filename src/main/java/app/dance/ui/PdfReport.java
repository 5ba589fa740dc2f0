/*
 * Renders a multi-page A4 PDF report of wrapped text: paragraphs, two-column label and value
 * tables, and bordered grid rows, each laid out with StaticLayout at a fixed width. All drawing
 * goes through the shared canvas c and the vertical cursor y. Each draw method measures its block
 * first, calls newPage when the block would end below 802 pt (842 minus the bottom margin), then
 * draws and advances y. newPage stamps the title as a footer on the outgoing page, finishes it,
 * starts the next numbered page and resets y to the top margin. The instance initializer opens the
 * first page, so the draw methods can be called straight after construction.
 */
package app.dance.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

// Pages are A4 in points (595 x 842) with 40 pt margins.
public final class PdfReport {
    /**
     * Paint for table values and header rows, set to bold at 10.5 pt in the initializer.
     */
    public final TextPaint bodyPaint;
    /**
     * Canvas of the page that is open now; only newPage assigns it, and it is read through getC.
     */
    public Canvas c;
    public PdfDocument.Page currentPage;
    public final Paint linePaint;
    /**
     * Vertical cursor in points from the page top; it is set to 40 on every new page, and each
     * draw method starts a new page rather than let a block end below 802.
     */
    public float y;
    /**
     * Incremented before each page starts, so the first page gets number 1.
     */
    public int pageNumber = 0;
    public final String title;
    public final PdfDocument document = new PdfDocument();
    public final TextPaint titlePaint = new TextPaint();
    public final TextPaint smallPaint = new TextPaint();
    public final TextPaint footerPaint = new TextPaint();

    {
        this.titlePaint.setTextSize(16.0f);
        this.titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.titlePaint.setAntiAlias(true);
        this.smallPaint.setTextSize(10.0f);
        this.smallPaint.setAntiAlias(true);
        this.bodyPaint = new TextPaint();
        this.bodyPaint.setTextSize(10.5f);
        this.bodyPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.bodyPaint.setAntiAlias(true);
        this.footerPaint.setTextSize(8.0f);
        this.footerPaint.setColor(-10193781);
        this.footerPaint.setAntiAlias(true);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.8f);
        paint.setColor(-7035976);
        this.linePaint = paint;
        // Opens page 1 during construction, before the constructor body assigns title; currentPage
        // is still null here, so newPage draws no footer and finishes no page.
        newPage();
    }

    public PdfReport(String str) {
        this.title = str;
    }

    // Draws one row of cells; on a page break the header row is repeated first.
    public static final void drawRow(PdfReport report, List header, ArrayList widths, List cells, TextPaint paint) {
        // One StaticLayout per cell, in cell order; widths needs at least as many entries as
        // cells, because each cell reads the width at its own index.
        ArrayList layouts = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cells, 10));
        Iterator it = cells.iterator();
        int column = 0;
        int index = 0;
        while (it.hasNext()) {
            Object cell = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Text wraps 4 pt narrower than its column, which leaves 2 pt on each side, matching
            // the 2 pt offset used when drawing; the width is kept at 8 pt at least.
            layouts.add(buildLayout((String) cell, paint, kotlin.ranges.RangesKt.coerceAtLeast(((Number) widths.get(index)).floatValue() - 4.0f, 8.0f)));
            index = nextIndex;
        }
        Iterator it2 = layouts.iterator();
        // An empty cells list produces no layouts, so this throws NoSuchElementException before
        // anything is drawn.
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }
        int height = ((StaticLayout) it2.next()).getHeight();
        while (it2.hasNext()) {
            int height2 = ((StaticLayout) it2.next()).getHeight();
            if (height < height2) {
                height = height2;
            }
        }
        // The row height is the tallest wrapped cell plus 3 pt above and 3 pt below; for example,
        // cells 24 and 36 pt tall give a 42 pt row.
        float rowHeight = height + 6.0f;
        // For example, with y at 780 a 42 pt row would end at 822, past 802, so a new page is
        // started first.
        if (report.y + rowHeight > 842 - 40.0f) {
            report.newPage();
            // This is a reference comparison: when the row being drawn is the header list itself,
            // it is not repeated, so the recursive call below never repeats again, and on the
            // fresh page it lands at y 40.
            if (cells != header) {
                drawRow(report, header, widths, header, report.bodyPaint);
            }
        }
        float x = 40.0f;
        // Cells are drawn left to right from the left margin, each boxed by a stroked rectangle of
        // its column width and the full row height, so neighbouring boxes share an edge.
        for (Object o : layouts) {
            int nextColumn = column + 1;
            if (column < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Layout layout = (StaticLayout) o;
            report.getC().drawRect(x, report.y, ((Number) widths.get(column)).floatValue() + x, report.y + rowHeight, report.linePaint);
            // save, translate and restore let the layout draw from its own origin, 2 pt in and 3
            // pt down inside the cell, then put the canvas back for the next cell.
            report.getC().save();
            report.getC().translate(2.0f + x, report.y + 3.0f);
            layout.draw(report.getC());
            report.getC().restore();
            x += ((Number) widths.get(column)).floatValue();
            column = nextColumn;
        }
        report.y += rowHeight;
    }

    /**
     * Wraps the whole string within f points, truncated to int, aligned to the text's leading
     * edge; callers use the height of the result for their page-break checks.
     */
    public static StaticLayout buildLayout(String str, TextPaint textPaint, float f) {
        StaticLayout static_layoutBuild = StaticLayout.Builder.obtain(str, 0, str.length(), textPaint, (int) f).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        Intrinsics.checkNotNullExpressionValue(static_layoutBuild, "build(...)");
        return static_layoutBuild;
    }

    /**
     * c is null until newPage first runs, and in that case this throws instead of returning null.
     */
    public final Canvas getC() {
        if (this.c != null) {
            return this.c;
        }
        Intrinsics.throwUninitializedPropertyAccessException("c");
        throw null;
    }

    public final void newPage() {
        PdfDocument.Page page = this.currentPage;
        // The footer title goes 20 pt above the bottom edge of the outgoing page; it has to be
        // drawn before finishPage closes that page.
        if (page != null) {
            getC().drawText(this.title, 40.0f, 842 - 20.0f, this.footerPaint);
            this.document.finishPage(page);
        }
        this.pageNumber++;
        // PdfDocument only starts a page after the previous one is finished, and the block above
        // does that.
        this.currentPage = this.document.startPage(new PdfDocument.PageInfo.Builder(595, 842, this.pageNumber).create());
        PdfDocument.Page page2 = this.currentPage;
        Intrinsics.checkNotNull(page2);
        Canvas canvas = page2.getCanvas();
        Intrinsics.checkNotNullParameter(canvas, "<set-?>");
        this.c = canvas;
        this.y = 40.0f;
    }

    public final void drawParagraph(String str, TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "f");
        // Paragraphs wrap at 515 pt, the page width minus both 40 pt margins.
        StaticLayout static_layoutBuildLayout = buildLayout(str, textPaint, 595 - 80.0f);
        // A paragraph that would end below 802 moves whole to the next page; it is not split
        // across pages.
        if (this.y + static_layoutBuildLayout.getHeight() > 842 - 40.0f) {
            newPage();
        }
        getC().save();
        getC().translate(40.0f, this.y);
        static_layoutBuildLayout.draw(getC());
        getC().restore();
        // Leaves a 6 pt gap after each paragraph.
        this.y += static_layoutBuildLayout.getHeight() + 6.0f;
    }

    public final void drawTable(ArrayList arrayList) {
        float f = 595;
        // The label column takes 42 percent of the 515 pt content width, about 216.3 pt, and the
        // value column gets the remaining 298.7 pt.
        float f2 = 0.42f * (f - 80.0f);
        float f3 = (f - 80.0f) - f2;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Each pair's first string goes in the left column with smallPaint, and its second string goes
            // in the right column with bodyPaint.
            kotlin.Pair pair = (kotlin.Pair) it.next();
            String str = (String) pair.getFirst();
            String str2 = (String) pair.getSecond();
            // Both texts wrap 8 pt narrower than their column.
            StaticLayout static_layoutBuildLayout = buildLayout(str, this.smallPaint, f2 - 8.0f);
            StaticLayout static_layoutBuildLayout2 = buildLayout(str2, this.bodyPaint, f3 - 8.0f);
            // The row height is the taller text plus 4 pt above and 4 pt below; for example, 13
            // and 26 pt give 34 pt.
            float fMax = Math.max(static_layoutBuildLayout.getHeight(), static_layoutBuildLayout2.getHeight()) + 8.0f;
            if (this.y + fMax > 842 - 40.0f) {
                newPage();
            }
            float lineY = this.y + fMax;
            // A rule runs under the row across the full content width, from 40 to 555.
            getC().drawLine(40.0f, lineY, f - 40.0f, lineY, this.linePaint);
            getC().save();
            getC().translate(40.0f, this.y + 4.0f);
            static_layoutBuildLayout.draw(getC());
            getC().restore();
            getC().save();
            getC().translate(f2 + 40.0f, this.y + 4.0f);
            static_layoutBuildLayout2.draw(getC());
            getC().restore();
            this.y += fMax;
        }
        // Leaves a 10 pt gap after the whole table.
        this.y += 10.0f;
    }
}
