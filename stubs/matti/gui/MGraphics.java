// Stand-in for the matti toolkit, which can't be had: drawing on a component.
package matti.gui;

import java.awt.Color;
import java.awt.Graphics2D;

import matti.geom.IPoint;

public class MGraphics
{

	public final Graphics2D awt;


//*****************************************************************************

public void setColor(MColor color)
{
	awt.setColor(color.toAwt());
}

public void setFont(GuiFont font)
{
	awt.setFont(font.font);
}

public int stringWidth(String text)
{
	return awt.getFontMetrics().stringWidth(text);
}

public int fontHeight()
{
	return awt.getFontMetrics().getHeight();
}

public void drawString(String text, IPoint baseLeft)
{
	awt.drawString(text, baseLeft.x, baseLeft.y);
}

public void drawImage(MImage image, IPoint topLeft)
{
	awt.drawImage(image.image, topLeft.x, topLeft.y, null);
}

/**
Fills the polygon with the colour, when there is one, and edges it.
**/
public void drawPolygon(int[] xs, int[] ys, MColor fill)
{
	if (fill != null)
	{
		setColor(fill);
		awt.fillPolygon(xs, ys, xs.length);
	}
	awt.setColor(Color.DARK_GRAY);
	awt.drawPolygon(xs, ys, xs.length);
}

//=============================================================================

public MGraphics(Graphics2D awt)
{
	this.awt = awt;
}

}
