// Stand-in for the matti toolkit, which can't be had: an outline shape that
// shows an image.
package matti.world;

import matti.geom.IRect;
import matti.geom.Outline;
import matti.gui.MGraphics;
import matti.gui.MImage;

public class ImageShape extends OutlineShape
{

	private final MImage image;
	private int displayMode;


//*****************************************************************************

/**
0 draws the image into the outline's bounds; any other mode fills the outline.
**/
public void setDisplayMode(int mode)
{
	displayMode = mode;
}

public void draw(MGraphics g)
{
	if (displayMode != 0)
	{
		super.draw(g);
		return;
	}
	IRect box = pixelBox();
	g.awt.drawImage(image.image, box.x, box.y, box.width, box.height, null);
}

//=============================================================================

public ImageShape(InteractiveWorld world, MImage image, Outline outline)
{
	super(world, outline);
	this.image = image;
}

public ImageShape(ImageShape other)
{
	this(other.getWorld(), other.image, new Outline(other.getOutline()));
	setColor(other.getColor());
	displayMode = other.displayMode;
}

}
