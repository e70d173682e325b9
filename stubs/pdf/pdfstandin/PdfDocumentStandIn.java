// Stand-in for the host's PDF writer (the native part of android.graphics.pdf.PdfDocument, which Robolectric lacks): a
// Robolectric shadow that draws each page on a canvas over a bitmap of the page's size and writes the finished pages
// as a PDF, each showing its bitmap. src/test/resources/robolectric.properties applies it to every run.
package pdfstandin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

@Implements(PdfDocument.class)
public class PdfDocumentStandIn {

    @RealObject
    private PdfDocument document;

    private final List<Bitmap> finished = new ArrayList<>();
    private Bitmap current;

    /** Any handle but 0, which the document takes for closed. */
    @Implementation
    protected long nativeCreateDocument() {
        // A fixed handle stands in for the native pointer; the nativeDocument arguments are
        // ignored throughout, and all page state lives in this shadow's fields.
        return 1;
    }

    /** The page's canvas draws on a bitmap of the page's size, within the page's content rect. */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        ReflectionHelpers.callInstanceMethod(document, "throwIfClosed");
        ReflectionHelpers.callInstanceMethod(document, "throwIfCurrentPageNotFinished");
        if (info == null) throw new IllegalArgumentException("page cannot be null");
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(current);
        canvas.clipRect(info.getContentRect());
        canvas.translate(info.getContentRect().left, info.getContentRect().top);
        PdfDocument.Page page = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        ReflectionHelpers.setField(document, "mCurrentPage", page);
        return page;
    }

    @Implementation
    protected void nativeFinishPage(long nativeDocument) {
        finished.add(current);
        current = null;
    }

    @Implementation
    protected void nativeClose(long nativeDocument) {
        // Only the finished bitmaps are dropped; there is no native memory to release.
        finished.clear();
    }

    /** Each page's bitmap as an RGB image over white paper, page after page. */
    @Implementation
    protected void nativeWriteTo(long nativeDocument, OutputStream out, byte[] chunk) throws IOException {
        // The chunk buffer the platform passes for copying is ignored: the whole file is built in
        // a byte array and written to out in one call.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < finished.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
        object(pdf, offsets, "<</Type/Catalog/Pages 2 0 R>>", null);
        object(pdf, offsets, "<</Type/Pages/Kids[" + kids + "]/Count " + finished.size() + ">>", null);
        for (Bitmap page : finished) {
            int width = page.getWidth(), height = page.getHeight(), number = offsets.size() + 1;
            int[] pixels = new int[width * height];
            page.getPixels(pixels, 0, width, 0, 0, width, height);
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            try (DeflaterOutputStream rgb = new DeflaterOutputStream(image)) {
                for (int pixel : pixels) {
                    int alpha = pixel >>> 24;
                    for (int shift = 16; shift >= 0; shift -= 8) {
                        rgb.write((((pixel >> shift) & 0xff) * alpha + 255 * (255 - alpha)) / 255);
                    }
                }
            }
            byte[] draw = ("q " + width + " 0 0 " + height + " 0 0 cm /Im Do Q").getBytes(StandardCharsets.US_ASCII);
            object(pdf, offsets, "<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + width + " " + height + "]/Resources<</XObject<</Im "
                    + (number + 2) + " 0 R>>>>/Contents " + (number + 1) + " 0 R>>", null);
            object(pdf, offsets, "<</Length " + draw.length + ">>", draw);
            object(pdf, offsets, "<</Type/XObject/Subtype/Image/Width " + width + "/Height " + height
                    + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/FlateDecode/Length " + image.size() + ">>", image.toByteArray());
        }
        StringBuilder xref = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) xref.append(String.format("%010d 00000 n \n", offset));
        xref.append("trailer <</Size ").append(offsets.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(pdf.size()).append("\n%%EOF\n");
        pdf.write(xref.toString().getBytes(StandardCharsets.US_ASCII));
        pdf.writeTo(out);
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] stream) throws IOException {
        offsets.add(pdf.size());
        pdf.write((offsets.size() + " 0 obj " + dictionary + (stream == null ? "" : "\nstream\n")).getBytes(StandardCharsets.US_ASCII));
        if (stream != null) pdf.write(stream);
        pdf.write(((stream == null ? "" : "\nendstream") + " endobj\n").getBytes(StandardCharsets.US_ASCII));
    }
}
