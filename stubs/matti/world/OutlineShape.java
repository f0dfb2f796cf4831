// Stand-in for the matti toolkit, which can't be had: a polygon filled with
// its colour, placed by its centre.
package matti.world;

import matti.geom.DPoint;
import matti.geom.DRect;
import matti.geom.IPoint;
import matti.geom.Outline;
import matti.gui.MGraphics;

public class OutlineShape extends WorldObject implements Movable
{

	private final Outline outline;


//*****************************************************************************

public Outline getOutline()
{
	return outline;
}

public DRect getBoundingBox()
{
	return outline.getBounds();
}

public boolean contains(DPoint point)
{
	return outline.contains(point);
}

/**
The centre of the bounding box.
**/
public DPoint getPosition()
{
	return getBoundingBox().centre();
}

public void moveTo(DPoint position)
{
	DPoint centre = getPosition();
	outline.translate(position.x - centre.x, position.y - centre.y);
}

public void rotate(DPoint centre, double angle)
{
	outline.rotate(centre, angle);
}

public void draw(MGraphics g)
{
	int[] xs = new int[outline.vertexCount()];
	int[] ys = new int[xs.length];
	for (int i = 0; i < xs.length; i++)
	{
		IPoint p = getWorld().transformPoint(outline.vertex(i));
		xs[i] = p.x;
		ys[i] = p.y;
	}
	g.drawPolygon(xs, ys, getColor());
}

//=============================================================================

public OutlineShape(InteractiveWorld world, Outline outline)
{
	super(world);
	this.outline = outline;
}

}
