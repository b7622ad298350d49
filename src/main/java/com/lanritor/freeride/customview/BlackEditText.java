/*
 * Turns an EditText into a six-cell number entry. The constructor limits input to six numeric
 * password characters, hides the cursor and sets up a gray border paint and a black dot paint. The
 * onDraw method replaces normal text drawing with a bordered row of cells and one dot for each
 * character typed.
 */
package com.lanritor.freeride.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Entry for the 6-digit payment password, drawn as six cells with a black dot per typed digit.
 */
public class BlackEditText extends EditText {
    private static final int LENGTH = 6;
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BlackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    /**
     * Does not call super.onDraw, so the typed digits themselves are never drawn; only the dots
     * appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The cells share the width evenly. For a 600-pixel view each cell is 100 pixels wide,
        // with dividers at x = 100, 200, 300, 400 and 500.
        float cell = (float) getWidth() / LENGTH;
        int height = getHeight();
        // Inset by one pixel so the 2-pixel stroke is not half clipped at the view's edges.
        canvas.drawRect(1, 1, getWidth() - 1, height - 1, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, borderPaint);
        }
        int count = getText().length();
        // The dot radius is one eighth of the smaller of cell width and height, so a 100 by 80
        // cell gives a radius of 10.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < count; i++) {
            // Centers dot i in cell i; for example, with 100-pixel cells the third dot sits at x =
            // 250.
            canvas.drawCircle(cell * i + cell / 2, height / 2f, radius, dotPaint);
        }
    }
}
