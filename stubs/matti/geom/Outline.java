// Stand-in for the matti toolkit, which can't be had: a polygon in world units.
package matti.geom;

import java.util.ArrayList;

public class Outline
{

	private final ArrayList<DPoint> points = new ArrayList<DPoint>();


//*****************************************************************************

public void addPoint(double x, double y)
{
	points.add(new DPoint(x, y));
}

public int vertexCount()
{
	return points.size();
}

public DPoint vertex(int index)
{
	return points.get(index);
}

/**
Returns a copy with every coordinate multiplied by factor.
**/
public Outline scaled(double factor)
{
	Outline result = new Outline();
	for (DPoint p : points)
	{
		result.addPoint(p.x * factor, p.y * factor);
	}
	return result;
}

public DRect getBounds()
{
	if (points.isEmpty())
	{
		return new DRect(0, 0, 0, 0);
	}
	double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
	double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
	for (DPoint p : points)
	{
		minX = Math.min(minX, p.x);
		minY = Math.min(minY, p.y);
		maxX = Math.max(maxX, p.x);
		maxY = Math.max(maxY, p.y);
	}
	return new DRect(minX, minY, maxX, maxY);
}

public void translate(double dx, double dy)
{
	for (DPoint p : points)
	{
		p.x += dx;
		p.y += dy;
	}
}

/**
Turns every vertex about centre, counterclockwise by angle radians.
**/
public void rotate(DPoint centre, double angle)
{
	double cos = Math.cos(angle), sin = Math.sin(angle);
	for (DPoint p : points)
	{
		double dx = p.x - centre.x, dy = p.y - centre.y;
		p.x = centre.x + dx * cos - dy * sin;
		p.y = centre.y + dx * sin + dy * cos;
	}
}

/**
Even-odd test of the point against the polygon.
**/
public boolean contains(DPoint point)
{
	boolean inside = false;
	for (int i = 0, j = points.size() - 1; i < points.size(); j = i++)
	{
		DPoint a = points.get(i), b = points.get(j);
		if ((a.y > point.y) != (b.y > point.y) &&
			point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x)
		{
			inside = !inside;
		}
	}
	return inside;
}

//=============================================================================

public Outline()
{
}

public Outline(Outline other)
{
	for (DPoint p : other.points)
	{
		points.add(new DPoint(p));
	}
}

public Outline(DRect rect)
{
	addPoint(rect.getMinX(), rect.getMinY());
	addPoint(rect.getMaxX(), rect.getMinY());
	addPoint(rect.getMaxX(), rect.getMaxY());
	addPoint(rect.getMinX(), rect.getMaxY());
}

}
