/*
 * A fixed position and size in the grid; e.g. row 2 with rowSpan 2 covers rows 2 and 3.
 */
package app.launcher.ui;

/**
 * Where one item sits in SpannedGridLayoutManager's grid: its first row and column, and how many
 * rows and columns it covers.
 */
public final class SpanInfo {
    public final int row;
    public final int rowSpan;
    public final int column;
    public final int columnSpan;

    public SpanInfo(int row, int rowSpan, int column, int columnSpan) {
        this.row = row;
        this.rowSpan = rowSpan;
        this.column = column;
        this.columnSpan = columnSpan;
    }
}
