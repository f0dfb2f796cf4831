// Stand-in for the matti toolkit, which can't be had: a button of a panel,
// showing an outline, an image or a colour.
package matti.gui.buttons;

import java.awt.Color;

import matti.geom.DPoint;
import matti.geom.IRect;
import matti.geom.Outline;
import matti.gui.MColor;
import matti.gui.MGraphics;
import matti.gui.MImage;

public class PaletteButton implements ButtonSource
{

	private Outline outline;
	private MColor color;
	private MImage image;
	private Object data;


//*****************************************************************************

/**
The outline in pixels of the cell.
**/
public void setOutline(Outline outline)
{
	this.outline = outline;
}

public void setColor(MColor color)
{
	this.color = color;
}

public void setImage(MImage image)
{
	this.image = image;
}

public void setData(Object data)
{
	this.data = data;
}

public Object getData()
{
	return data;
}

/**
Draws this button in its cell.
**/
public void draw(MGraphics g, IRect cell)
{
	g.awt.setColor(Color.WHITE);
	g.awt.fill3DRect(cell.x, cell.y, cell.width, cell.height, true);
	if (image != null)
	{
		g.awt.drawImage(image.image,
			cell.x + (cell.width - image.getWidth()) / 2,
			cell.y + (cell.height - image.getHeight()) / 2, null);
	}
	else if (outline != null)
	{
		int[] xs = new int[outline.vertexCount()];
		int[] ys = new int[xs.length];
		for (int i = 0; i < xs.length; i++)
		{
			DPoint p = outline.vertex(i);
			xs[i] = cell.x + (int) Math.round(p.x);
			ys[i] = cell.y + (int) Math.round(p.y);
		}
		g.drawPolygon(xs, ys, color);
	}
	else if (color != null)
	{
		g.setColor(color);
		g.awt.fillRect(cell.x + 3, cell.y + 3, cell.width - 6, cell.height - 6);
	}
}

}
