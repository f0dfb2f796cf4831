// Stand-in for the matti toolkit, which can't be had: a loaded image.
package matti.gui;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class MImage
{

	public final BufferedImage image;


//*****************************************************************************

public int getWidth()
{
	return image.getWidth();
}

public int getHeight()
{
	return image.getHeight();
}

public MImage scaledCopy(int width, int height, int hints)
{
	BufferedImage copy =
		new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	Graphics2D g = copy.createGraphics();
	g.drawImage(image, 0, 0, width, height, null);
	g.dispose();
	return new MImage(copy);
}

//=============================================================================

public MImage(BufferedImage image)
{
	this.image = image;
}

}
