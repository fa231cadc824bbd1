/*
 * A 3 by 3 pattern-lock view. onTouchEvent maps touch points to cells, and addOne keeps the
 * pattern list and the selected grid in step while telling the listener about each added cell;
 * lifting the finger reports the whole pattern. onDraw paints the dots and the joining path from
 * that same state, in blue, or in red after setDisplayMode(Wrong). A new touch or a cancel clears
 * the pattern and resets the mode.
 */
package com.gz.yhjy.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码。A pattern is also given as a string of cell numbers 1-9 (row * 3 + column + 1),
 * e.g. the top row then the centre is "1235".
 */
public class MaterialLockView extends View {
    private static final int COLOR_NORMAL = 0xFFBBBBBB, COLOR_CORRECT = 0xFF2196F3, COLOR_WRONG = 0xFFF44336;
    /**
     * selected[row][column] marks cells already in pattern, so a cell is taken at most once per
     * gesture.
     */
    private final boolean[][] selected = new boolean[3][3];
    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inStealthMode;
    private boolean inProgress;
    /**
     * Last touch point; the loose end of the path is drawn to it while a gesture is in progress.
     */
    private float touchX, touchY;

    public MaterialLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    /** In stealth mode the path is not drawn. */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Kept square so the cells are square: a 900 by 1200 space gives 900 by 900 and 300 px
        // cells.
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return getWidth() / 3f;
    }

    private float centerX(int column) {
        return cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        return cellSize() * (row + 0.5f);
    }

    /** The cell whose dot (a third of the cell wide) x, y falls in, or null. */
    private Cell hit(float x, float y) {
        float size = cellSize(), radius = size / 3;
        // Truncation picks the cell; a point past the right or bottom edge, such as x 950 in a 900
        // px view, gives index 3 and is refused.
        int column = (int) (x / size), row = (int) (y / size);
        if (row < 0 || row > 2 || column < 0 || column > 2) return null;
        float dx = x - centerX(column), dy = y - centerY(row);
        // A touch counts only within size/3 of the cell centre: with 300 px cells, a touch 110 px
        // from its cell's centre hits no cell.
        return dx * dx + dy * dy <= radius * radius ? new Cell(row, column) : null;
    }

    private void addCell(Cell cell) {
        if (!pattern.isEmpty()) {
            // A cell passed over between two chosen ones (e.g. 2 between 1 and 3) is taken too.
            Cell last = pattern.get(pattern.size() - 1);
            int dr = cell.row - last.row, dc = cell.column - last.column;
            // Each offset must be 0 or plus or minus 2, that is a straight or diagonal jump over
            // exactly one cell. So 1 to 9 fills 5, and 7 to 3 fills 5, while 1 to 6 has dr 1 and
            // fills nothing.
            if ((Math.abs(dr) == 2 || dr == 0) && (Math.abs(dc) == 2 || dc == 0)) {
                int r = last.row + dr / 2, c = last.column + dc / 2;
                // A middle cell that is already chosen is not added again.
                if (!selected[r][c]) addOne(new Cell(r, c));
            }
        }
        addOne(cell);
    }

    private void addOne(Cell cell) {
        selected[cell.row][cell.column] = true;
        pattern.add(cell);
        // The listener gets a copy, so later changes to pattern do not alter what it keeps.
        if (listener != null) listener.onPatternCellAdded(new ArrayList<>(pattern), patternToString(pattern));
    }

    private void clearPattern() {
        pattern.clear();
        for (boolean[] row : selected) java.util.Arrays.fill(row, false);
        // Back to Correct, so a red wrong pattern goes away as soon as a new one begins.
        displayMode = DisplayMode.Correct;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled view's touches pass on to other views.
        if (!isEnabled()) return false;
        touchX = event.getX();
        touchY = event.getY();
        Cell cell = hit(touchX, touchY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts from an empty pattern and reports cleared before start.
                clearPattern();
                if (listener != null) listener.onPatternCleared();
                inProgress = true;
                if (listener != null) listener.onPatternStart();
                if (cell != null) addCell(cell);
                break;
            case MotionEvent.ACTION_MOVE:
                // A cell already in the pattern is skipped when the finger crosses it again.
                if (inProgress && cell != null && !selected[cell.row][cell.column]) addCell(cell);
                break;
            case MotionEvent.ACTION_UP:
                if (inProgress && cell != null && !selected[cell.row][cell.column]) addCell(cell);
                inProgress = false;
                // A gesture that never hit a dot reports nothing on release.
                if (!pattern.isEmpty() && listener != null) {
                    listener.onPatternDetected(new ArrayList<>(pattern), patternToString(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                clearPattern();
                if (listener != null) listener.onPatternCleared();
                break;
        }
        invalidate();
        // true is needed on DOWN so the view keeps receiving the MOVE and UP events of the
        // gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        int active = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        // Stealth hides the selection and the path, except in Wrong mode, which always shows them.
        boolean showPath = !inStealthMode || displayMode == DisplayMode.Wrong;
        paint.setStyle(Paint.Style.FILL);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                boolean on = selected[r][c] && showPath;
                paint.setColor(on ? active : COLOR_NORMAL);
                // Chosen dots are larger: with 300 px cells the radius is 50 against 30.
                canvas.drawCircle(centerX(c), centerY(r), on ? size / 6 : size / 10, paint);
            }
        }
        if (!showPath || pattern.isEmpty()) return;
        path.reset();
        for (int i = 0; i < pattern.size(); i++) {
            Cell cell = pattern.get(i);
            if (i == 0) path.moveTo(centerX(cell.column), centerY(cell.row));
            else path.lineTo(centerX(cell.column), centerY(cell.row));
        }
        // While the finger is down, the path runs on to it.
        if (inProgress) path.lineTo(touchX, touchY);
        paint.setStyle(Paint.Style.STROKE);
        // Line width is size/16, about 19 px for 300 px cells.
        paint.setStrokeWidth(size / 16);
        paint.setColor(active);
        canvas.drawPath(path, paint);
    }

    private static String patternToString(List<Cell> cells) {
        StringBuilder sb = new StringBuilder();
        // Cell (1, 2) gives 1 * 3 + 2 + 1 = 6.
        for (Cell cell : cells) sb.append(cell.row * 3 + cell.column + 1);
        return sb.toString();
    }

    /** 一个格子 */
    public static class Cell {
        final int row, column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    public enum DisplayMode {
        Correct, Wrong
    }

    /** 手势回调；每个方法默认什么都不做 */
    public static class OnPatternListener {
        public void onPatternStart() {
        }

        public void onPatternCleared() {
        }

        /**
         * pattern is a copy of the cells chosen so far, and SimplePattern is the same cells as a
         * digit string.
         */
        public void onPatternCellAdded(List<Cell> pattern, String SimplePattern) {
        }

        /**
         * Called on release with the finished pattern; the top row alone gives 123.
         */
        public void onPatternDetected(List<Cell> pattern, String SimplePattern) {
        }
    }
}
