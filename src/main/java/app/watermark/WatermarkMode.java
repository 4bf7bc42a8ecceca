/*
 * Watermark display modes, each carrying a fixed int value from 0 to 4.
 */
package app.watermark;

public enum WatermarkMode {
		FLOAT_TYPE(0),
		FIXED_TYPE(1),
		MARQUEE(2),
		NONE(3),
		EVERY_WHERE(4);

	public final int value;
	private WatermarkMode(int value){
		this.value = value;
	}
}
