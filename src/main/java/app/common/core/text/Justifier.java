package app.common.core.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

/**
 * Full justification for a TextView: on every line but the last of a paragraph, the spaces are
 * widened (up to getMaxProportion() times their width) so the line fills the view's width.
 */
public class Justifier {

    public interface Justifiable {
        TextView getTextView();

        float getMaxProportion();
    }

    /** Widens the characters it covers horizontally by scale. */
    public static class JustifySpan extends MetricAffectingSpan {
        public float scale = 1f;

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTextScaleX(paint.getTextScaleX() * scale);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTextScaleX(paint.getTextScaleX() * scale);
        }
    }

    /**
     * spaceStarts/spaceEnds/spans are reusable buffers; at most their length of spaces is widened.
     * The text must be Spannable (a TextView with a movement method keeps it so).
     */
    public static void justify(Justifiable justifiable, int[] spaceStarts, int[] spaceEnds, JustifySpan[] spans) {
        TextView textView = justifiable.getTextView();
        Layout layout = textView.getLayout();
        if (!(textView.getText() instanceof Spannable) || layout == null) return;
        Spannable text = (Spannable) textView.getText();
        for (JustifySpan old : text.getSpans(0, text.length(), JustifySpan.class)) {
            text.removeSpan(old);
        }
        float available = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        float spaceWidth = textView.getPaint().measureText(" ");
        if (available <= 0 || spaceWidth <= 0) return;
        int count = 0;
        for (int line = 0; line < layout.getLineCount() - 1; line++) {
            int start = layout.getLineStart(line);
            int end = layout.getLineEnd(line);
            if (end > start && text.charAt(end - 1) == '\n') continue;
            while (end > start && text.charAt(end - 1) == ' ') end--;
            int first = count;
            for (int i = start; i < end && count < spans.length; i++) {
                if (text.charAt(i) == ' ') {
                    spaceStarts[count] = i;
                    spaceEnds[count] = i + 1;
                    count++;
                }
            }
            int spaces = count - first;
            if (spaces == 0) continue;
            // A hair under the full width, so rounding never pushes a word onto the next line.
            float extra = available - layout.getLineMax(line) - 1;
            float scale = Math.min(justifiable.getMaxProportion(), (spaceWidth + extra / spaces) / spaceWidth);
            for (int i = first; i < count; i++) {
                if (spans[i] == null) spans[i] = new JustifySpan();
                spans[i].scale = Math.max(1f, scale);
            }
        }
        for (int i = 0; i < count; i++) {
            text.setSpan(spans[i], spaceStarts[i], spaceEnds[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
