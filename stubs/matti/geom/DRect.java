// Stand-in for the matti toolkit, which can't be had: a rectangle in world units.
package matti.geom;

public class DRect
{

	private final double minX;
	private final double minY;
	private final double maxX;
	private final double maxY;


//*****************************************************************************

public double getWidth()
{
	return maxX - minX;
}

public double getHeight()
{
	return maxY - minY;
}

public double getMinX()
{
	return minX;
}

public double getMaxX()
{
	return maxX;
}

public double getMinY()
{
	return minY;
}

public double getMaxY()
{
	return maxY;
}

public DPoint topRight()
{
	return new DPoint(maxX, maxY);
}

public DPoint centre()
{
	return new DPoint((minX + maxX) / 2, (minY + maxY) / 2);
}

//=============================================================================

/**
Makes the rectangle between two corners, in any order.
**/
public DRect(double x1, double y1, double x2, double y2)
{
	minX = Math.min(x1, x2);
	minY = Math.min(y1, y2);
	maxX = Math.max(x1, x2);
	maxY = Math.max(y1, y2);
}

}
