// Stand-in for the matti toolkit, which can't be had: an RGB colour.
package matti.gui;

import java.awt.Color;

public class MColor
{

	public static final MColor DEFAULT = new MColor(160, 160, 160);
	public static final MColor TEXT = new MColor(0, 0, 0);
	public static final MColor GROUP_FILL = new MColor(230, 230, 205);
	public static final MColor FIRST_SHAPE = new MColor(220, 60, 60);
	public static final MColor SECOND_SHAPE = new MColor(60, 170, 70);
	public static final MColor THIRD_SHAPE = new MColor(60, 100, 220);
	public static final MColor FOURTH_SHAPE = new MColor(240, 190, 40);
	public static final MColor FIFTH_SHAPE = new MColor(160, 70, 200);
	public static final MColor SIXTH_SHAPE = new MColor(40, 180, 190);

	public final int red;
	public final int green;
	public final int blue;


//*****************************************************************************

public Color toAwt()
{
	return new Color(red, green, blue);
}

//=============================================================================

public MColor(int red, int green, int blue)
{
	this.red = red;
	this.green = green;
	this.blue = blue;
}

public MColor(MColor other)
{
	this(other.red, other.green, other.blue);
}

}
