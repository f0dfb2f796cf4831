// Stand-in for the matti toolkit, which can't be had: a point in pixels.
package matti.geom;

public class IPoint
{

	public int x;
	public int y;


//*****************************************************************************

public IPoint times(int factor)
{
	return new IPoint(x * factor, y * factor);
}

public IPoint translate(int dx, int dy)
{
	return new IPoint(x + dx, y + dy);
}

public IPoint shift(IPoint other)
{
	return translate(other.x, other.y);
}

//=============================================================================

public IPoint(int x, int y)
{
	this.x = x;
	this.y = y;
}

}
