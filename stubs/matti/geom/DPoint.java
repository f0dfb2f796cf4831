// Stand-in for the matti toolkit, which can't be had: a point in world units.
package matti.geom;

public class DPoint
{

	public double x;
	public double y;


//*****************************************************************************

public DPoint plus(DPoint other)
{
	return new DPoint(x + other.x, y + other.y);
}

public DPoint offset(double dx, double dy)
{
	return new DPoint(x + dx, y + dy);
}

//=============================================================================

public DPoint(double x, double y)
{
	this.x = x;
	this.y = y;
}

public DPoint(DPoint other)
{
	this(other.x, other.y);
}

public DPoint()
{
}

}
