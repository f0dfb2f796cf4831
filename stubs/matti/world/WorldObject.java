// Stand-in for the matti toolkit, which can't be had: an object of a world.
package matti.world;

import java.awt.Color;

import matti.geom.DPoint;
import matti.geom.DRect;
import matti.geom.IPoint;
import matti.geom.IRect;
import matti.gui.MColor;
import matti.gui.MGraphics;
import matti.world.active.ActiveShape;

public abstract class WorldObject implements ActiveShape
{

	private final InteractiveWorld world;
	private MColor color = MColor.DEFAULT;


//*****************************************************************************

public InteractiveWorld getWorld()
{
	return world;
}

public MColor getColor()
{
	return color;
}

public void setColor(MColor color)
{
	this.color = color;
}

public abstract DRect getBoundingBox();

public abstract boolean contains(DPoint point);

public abstract void draw(MGraphics g);

/**
The bounding box in the world's pixels.
**/
protected IRect pixelBox()
{
	DRect box = getBoundingBox();
	IPoint a = world.transformPoint(new DPoint(box.getMinX(), box.getMaxY()));
	IPoint b = world.transformPoint(new DPoint(box.getMaxX(), box.getMinY()));
	return new IRect(a.x, a.y, b.x, b.y);
}

/**
Frames the bounding box.
**/
protected void drawSelection(MGraphics g)
{
	IRect box = pixelBox();
	g.awt.setColor(Color.BLUE);
	g.awt.drawRect(box.x - 2, box.y - 2, box.width + 4, box.height + 4);
}

//=============================================================================

protected WorldObject(InteractiveWorld world)
{
	this.world = world;
}

}
