// Stand-in for the matti toolkit, which can't be had: maps outlines into an icon.
package matti.util;

import matti.geom.DPoint;
import matti.geom.Outline;

public class IconTransform
{

	private final int width;
	private final int height;
	private double angle;
	private double span;


//*****************************************************************************

/**
Sets the turn of the outline in radians (0 keeps it upright) and the span
of world units across the icon's width. The outline is centred on its own
bounds, so the lowest world y in view is not needed.
**/
public void configure(double angle, double span, double lowest)
{
	this.angle = angle;
	this.span = span;
}

/**
Returns the outline in icon pixels, centred, y growing downward.
**/
public Outline apply(Outline outline)
{
	DPoint centre = outline.getBounds().centre();
	Outline turned = new Outline(outline);
	turned.rotate(centre, angle);
	double scale = width / span;
	Outline result = new Outline();
	for (int i = 0; i < turned.vertexCount(); i++)
	{
		DPoint p = turned.vertex(i);
		result.addPoint(width / 2.0 + (p.x - centre.x) * scale,
			height / 2.0 - (p.y - centre.y) * scale);
	}
	return result;
}

//=============================================================================

public IconTransform(int width, int height)
{
	this.width = width;
	this.height = height;
}

}
