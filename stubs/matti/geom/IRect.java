// Stand-in for the matti toolkit, which can't be had: a rectangle in pixels.
package matti.geom;

public class IRect
{

	public int x;
	public int y;
	public int width;
	public int height;


//*****************************************************************************

public boolean contains(IPoint point)
{
	return point.x >= x && point.x < x + width &&
		point.y >= y && point.y < y + height;
}

//=============================================================================

/**
Makes the rectangle between two corners, in any order.
**/
public IRect(int x1, int y1, int x2, int y2)
{
	x = Math.min(x1, x2);
	y = Math.min(y1, y2);
	width = Math.abs(x2 - x1);
	height = Math.abs(y2 - y1);
}

}
