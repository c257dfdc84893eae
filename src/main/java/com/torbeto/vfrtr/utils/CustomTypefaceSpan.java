/*
 * Text span that draws and measures with a given Typeface object instead of a family name.
 * updateDrawState and updateMeasureState both run the same applyTypeface, so measured and drawn
 * text agree.
 */
package com.torbeto.vfrtr.utils;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
class CustomTypefaceSpan extends TypefaceSpan {
    private Typeface typeface;

    private void applyTypeface(Paint paint, Typeface tf) {
      int oldStyle;
      Typeface old = paint.getTypeface();
      if (old == null)
        oldStyle = Typeface.NORMAL;
      else
        oldStyle = old.getStyle();
      // Style bits the old paint had but the new typeface lacks are imitated; for example, an old
      // BOLD_ITALIC style over a NORMAL face gives fake bold plus a -0.25 skew.
      int fake = oldStyle & ~tf.getStyle();
      if ((fake & Typeface.BOLD) != 0)
        paint.setFakeBoldText(true);
      if ((fake & Typeface.ITALIC) != 0)
        paint.setTextSkewX(-0.25F);
      paint.getShader();
      paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        applyTypeface(ds, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint)
    {
        applyTypeface(paint, this.typeface);
    }

    protected CustomTypefaceSpan(Typeface typeface)
    {
        // The family name passed to the superclass is null, so the typeface field alone supplies
        // the font.
        super((String) null);
        this.typeface = typeface;
    }
  }
