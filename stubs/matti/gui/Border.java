// Stand-in for the matti toolkit, which can't be had: a panel's border widths.
package matti.gui;

public class Border
{

	public static final Border STANDARD = new Border(2);

	private final int width;


//*****************************************************************************

public int left()
{
	return width;
}

public int right()
{
	return width;
}

public int top()
{
	return width;
}

public int bottom()
{
	return width;
}

//=============================================================================

public Border(int width)
{
	this.width = width;
}

}
