/*
 * Width and height pair; UNIT is one shared 1 by 1 instance, and only width can be reassigned.
 */
package app.launcher.ui;

public final class Dimension {

	public static final Dimension UNIT = new Dimension(1, 1);

	public int width;
	public final int height;

	public Dimension(int width, int height) {
		this.width = width;
		this.height = height;
	}

}
