// Stand-in for the StepView library (com.shuhart.stepview), which Maven Central does not serve.
// Written from the app's calls only: a row of numbered circles with a label under each, joined by
// lines; go(step, animate) selects a step, and the steps before it are drawn as done.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {
    private static final int UNDONE_COLOR = Color.parseColor("#BDBDBD");

    private final State state = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int currentStep;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public State getState() {
        return state;
    }

    /**
     * Selects a step (zero-based); the steps before it are drawn as done. A step outside the
     * steps is ignored. This stand-in does not animate, so animate changes nothing.
     */
    public void go(int step, boolean animate) {
        if (step >= 0 && step < getStepCount()) {
            currentStep = step;
            invalidate();
        }
    }

    private int getStepCount() {
        return state.steps.isEmpty() ? state.stepsNumber : state.steps.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The circle, a gap and three lines of label text
        int height = Math.round(getPaddingTop() + getPaddingBottom() + 36 * density
                + 3 * textPaint.getFontSpacing());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getStepCount();
        if (count == 0) {
            return;
        }
        float radius = 14 * density;
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float cy = getPaddingTop() + radius;
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + cellWidth * i + cellWidth / 2;
            boolean done = i < currentStep;
            boolean selected = i == currentStep;
            if (i > 0) {
                paint.setColor(i <= currentStep ? state.doneStepLineColor : UNDONE_COLOR);
                canvas.drawLine(cx - cellWidth + radius, cy, cx - radius, cy, paint);
            }
            paint.setColor(done ? state.doneCircleColor : selected ? state.selectedCircleColor : UNDONE_COLOR);
            canvas.drawCircle(cx, cy, radius, paint);

            textPaint.setTypeface(state.typeface);
            if (done) {
                // A tick mark in place of the number
                paint.setColor(state.doneStepMarkColor);
                canvas.drawLine(cx - radius / 2, cy, cx - radius / 8, cy + radius / 3, paint);
                canvas.drawLine(cx - radius / 8, cy + radius / 3, cx + radius / 2, cy - radius / 3, paint);
            } else {
                textPaint.setColor(selected ? state.selectedStepNumberColor : Color.WHITE);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(i + 1), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }

            if (i < state.steps.size()) {
                textPaint.setColor(done ? state.doneTextColor : selected ? state.selectedTextColor : UNDONE_COLOR);
                textPaint.setTextAlign(Paint.Align.LEFT);
                String label = state.steps.get(i);
                StaticLayout layout = StaticLayout.Builder.obtain(label, 0, label.length(), textPaint,
                        Math.max(1, (int) cellWidth)).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
                canvas.save();
                canvas.translate(cx - cellWidth / 2, cy + radius + 8 * density);
                layout.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * The look and the steps, set by chained calls and shown by commit().
     */
    public class State {
        private int selectedTextColor = Color.BLACK;
        private int selectedCircleColor = Color.BLACK;
        private int selectedStepNumberColor = Color.WHITE;
        private int doneTextColor = Color.BLACK;
        private int doneCircleColor = Color.BLACK;
        private int doneStepLineColor = Color.BLACK;
        private int doneStepMarkColor = Color.WHITE;
        private List<String> steps = new ArrayList<>();
        private int stepsNumber;
        private Typeface typeface;

        public State selectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        /**
         * Accepted and ignored: this stand-in draws without animation.
         */
        public State animationType(int animationType) {
            return this;
        }

        public State selectedCircleColor(int color) {
            selectedCircleColor = color;
            return this;
        }

        public State selectedStepNumberColor(int color) {
            selectedStepNumberColor = color;
            return this;
        }

        public State doneTextColor(int color) {
            doneTextColor = color;
            return this;
        }

        public State doneCircleColor(int color) {
            doneCircleColor = color;
            return this;
        }

        public State doneStepLineColor(int color) {
            doneStepLineColor = color;
            return this;
        }

        public State doneStepMarkColor(int color) {
            doneStepMarkColor = color;
            return this;
        }

        /**
         * The labels, one per step. They are copied, so a later change to the list does not show.
         */
        public State steps(List<String> steps) {
            this.steps = new ArrayList<>(steps);
            return this;
        }

        /**
         * The number of steps drawn when no labels are given.
         */
        public State stepsNumber(int stepsNumber) {
            this.stepsNumber = stepsNumber;
            return this;
        }

        public State typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * Applies the chained values: the view measures and draws again from step 0.
         */
        public void commit() {
            currentStep = 0;
            requestLayout();
            invalidate();
        }
    }
}
